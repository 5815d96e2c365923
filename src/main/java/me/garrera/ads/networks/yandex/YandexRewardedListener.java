/*
 * Bridges Yandex rewarded ad events to the YbiRewardedAdapterListener given at construction. Load,
 * show and click events are forwarded with ad info from YandexAdapter.mapAdInfo(), which takes
 * nothing from the Yandex event. Load errors are translated by YandexAdapter.mapError. A granted
 * reward becomes a finished signal, and dismissal becomes a closed signal. Impression and
 * leave/return callbacks do nothing.
 */
package me.garrera.ads.networks.yandex;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import me.garrera.ads.common.YbiException;
import me.garrera.ads.common.YbiRewardedAdapterListener;

/**
 * RewardedAdEventListener implementation for Yandex.
 */
class YandexRewardedListener implements RewardedAdEventListener {

    private final YbiRewardedAdapterListener listener;

    YandexRewardedListener(final YbiRewardedAdapterListener listener) {
        this.listener = listener;
    }

    public void onAdLoaded() {
        listener.onRewardedAdLoaded(YandexAdapter.mapAdInfo());
    }

    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        // The second argument of the load-failure callback is always null here.
        listener.onRewardedAdLoadFailed(YandexAdapter.mapError(adRequestError), null);
    }

    @Override
    public void onAdShown() {
        listener.onRewardedAdShown(YandexAdapter.mapAdInfo());
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        // Every show failure reports the same InternalError, and the AdError's contents are not
        // passed on.
        listener.onRewardedAdShowFailed(YbiException.InternalError);
    }

    @Override
    public void onAdClicked() {
        listener.onRewardedClicked(YandexAdapter.mapAdInfo());
    }

    /**
     * Impression data arrives here and in onAdImpression, but neither forwards it.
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
    public void onRewarded(Reward reward) {
        // A granted reward is reported only as the ad finishing, and the Reward's contents are not
        // passed on.
        listener.onRewardedAdFinished();
    }

    @Override
    public void onAdDismissed() {
        listener.onRewardedAdClosed();
    }
}
