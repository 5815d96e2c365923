/*
 * The same events as for an interstitial, plus onRewardedAdFinished, which the Garrera listener
 * calls on the DSP's reward callback.
 */
package me.garrera.ads.common;

public interface YbiRewardedAdapterListener {

    void onRewardedAdLoaded(AdvertInfo info);

    void onRewardedAdLoadFailed(YbiException error, ExternalInfo externalInfo);

    void onRewardedAdShown(AdvertInfo info);

    void onRewardedAdShowFailed(YbiException error);

    void onRewardedClicked(AdvertInfo info);

    void onRewardedAdFinished();

    void onRewardedAdClosed();
}
