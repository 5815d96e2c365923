/*
 * Bridges Yandex interstitial ad events to the YbiInterstitialAdapterListener given at
 * construction. Load, show and click events are forwarded with ad info from
 * YandexAdapter.mapAdInfo(), which takes nothing from the Yandex event. Load errors are translated
 * by YandexAdapter.mapError, and dismissal is forwarded with no data. Impression, leave/return and
 * reward callbacks do nothing.
 */
package me.garrera.ads.networks.yandex;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;

import me.garrera.ads.common.YbiException;
import me.garrera.ads.common.YbiInterstitialAdapterListener;

/**
 * InterstitialAdEventListener implementation for Yandex.
 */
class YandexInterstitialListener implements InterstitialAdEventListener {

    private final YbiInterstitialAdapterListener listener;

    YandexInterstitialListener(final YbiInterstitialAdapterListener listener) {
        this.listener = listener;
    }

    public void onAdLoaded() {
        listener.onInterstitialAdLoaded(YandexAdapter.mapAdInfo());
    }

    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        // The second argument of the load-failure callback is always null here.
        listener.onInterstitialAdLoadFailed(YandexAdapter.mapError(adRequestError), null);
    }

    @Override
    public void onAdShown() {
        listener.onInterstitialAdShown(YandexAdapter.mapAdInfo());
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        // Every show failure reports the same InternalError, and the AdError's contents are not
        // passed on.
        listener.onInterstitialAdShowFailed(YbiException.InternalError);
    }

    @Override
    public void onAdClicked() {
        listener.onInterstitialClicked(YandexAdapter.mapAdInfo());
    }

    /**
     * Impression data arrives here and in onAdImpression, but neither forwards it, so the adapter
     * listener gets no impression event.
     */
    public void onImpression(ImpressionData impressionData) {
    }

    @Override
    public void onAdImpression(ImpressionData impressionData) {
    }

    public void onLeftApplication() {
    }

    public void onReturnedToApplication() {
    }

    @Override
    public void onAdDismissed() {
        listener.onInterstitialAdClosed();
    }

    /**
     * The adapter listener is never told about a reward, so it is dropped.
     */
    public void onRewarded(Reward reward) {
    }
}
