/*
 * Wraps one YbiInterstitialAdapterListener and forwards each DSP interstitial callback to its
 * counterpart. GarreraAdapter's static helpers turn the DSP's error text into a YbiException and
 * build the AdvertInfo for load, show and click. The class holds no state beyond the wrapped
 * listener, and GarreraAdapterTest expects a load and show to yield loaded, shown and closed, in
 * that order.
 */
package me.garrera.ads.networks.garrera;

import me.garrera.ads.common.YbiInterstitialAdapterListener;
import me.garrera.ads.dsp.common.RequestInfo;
import me.garrera.ads.dsp.presentation.ads.GarreraInterstitialCallbacks;

/**
 * Translates the DSP's interstitial callbacks into YbiInterstitialAdapterListener calls.
 */
class GarreraInterstitialListener implements GarreraInterstitialCallbacks {

    private final YbiInterstitialAdapterListener listener;

    GarreraInterstitialListener(YbiInterstitialAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        // A fresh AdvertInfo for each event; the tests expect it to print as network Garrera,
        // currency RUB and a null placement.
        listener.onInterstitialAdLoaded(GarreraAdapter.mapAdInfo());
    }

    @Override
    public void onAdFailedToLoad(String error, RequestInfo requestInfo) {
        // Only load failures carry the request info, mapped by mapExtInfo.
        listener.onInterstitialAdLoadFailed(GarreraAdapter.mapError(error), GarreraAdapter.mapExtInfo(requestInfo));
    }

    @Override
    public void onAdShown() {
        listener.onInterstitialAdShown(GarreraAdapter.mapAdInfo());
    }

    @Override
    public void onAdFailedToShow(String error) {
        // A show failure carries only the mapped error, with no ExternalInfo.
        listener.onInterstitialAdShowFailed(GarreraAdapter.mapError(error));
    }

    @Override
    public void onAdClicked() {
        listener.onInterstitialClicked(GarreraAdapter.mapAdInfo());
    }

    @Override
    public void onAdClosed() {
        // Close has no info to pass, so only the event itself is forwarded.
        listener.onInterstitialAdClosed();
    }
}
