/*
 * Wraps one YbiRewardedAdapterListener and relays each DSP rewarded callback to it, using
 * GarreraAdapter's static helpers to map error text to a YbiException and to build AdvertInfo. A
 * load failure also passes the DSP's RequestInfo through mapExtInfo. GarreraAdapterTest expects a
 * rewarded show to yield shown, finished and closed, in that order.
 */
package me.garrera.ads.networks.garrera;

import me.garrera.ads.common.YbiRewardedAdapterListener;
import me.garrera.ads.dsp.common.RequestInfo;
import me.garrera.ads.dsp.presentation.ads.GarreraRewardedCallbacks;

/**
 * Translates the DSP's rewarded callbacks into YbiRewardedAdapterListener calls.
 */
class GarreraRewardedListener implements GarreraRewardedCallbacks {

    private final YbiRewardedAdapterListener listener;

    GarreraRewardedListener(YbiRewardedAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onRewardedAdLoaded(GarreraAdapter.mapAdInfo());
    }

    @Override
    public void onAdFailedToLoad(String error, RequestInfo requestInfo) {
        // The error text and the request info are mapped separately; either one can be used
        // without the other.
        listener.onRewardedAdLoadFailed(GarreraAdapter.mapError(error), GarreraAdapter.mapExtInfo(requestInfo));
    }

    @Override
    public void onAdShown() {
        listener.onRewardedAdShown(GarreraAdapter.mapAdInfo());
    }

    @Override
    public void onAdFailedToShow(String error) {
        listener.onRewardedAdShowFailed(GarreraAdapter.mapError(error));
    }

    @Override
    public void onAdClicked() {
        listener.onRewardedClicked(GarreraAdapter.mapAdInfo());
    }

    /**
     * The reward is reported as the ad being finished.
     */
    @Override
    public void onRewarded() {
        listener.onRewardedAdFinished();
    }

    @Override
    public void onAdClosed() {
        // Forwarded as it arrives; the class does no reordering, so finished comes before closed
        // only if the DSP calls them in that order.
        listener.onRewardedAdClosed();
    }
}
