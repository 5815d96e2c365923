/*
 * Events an adapter reports to the host for one interstitial: load outcome, show outcome, click
 * and close; a load failure may carry ExternalInfo.
 */
package me.garrera.ads.common;

public interface YbiInterstitialAdapterListener {

    void onInterstitialAdLoaded(AdvertInfo info);

    void onInterstitialAdLoadFailed(YbiException error, ExternalInfo externalInfo);

    void onInterstitialAdShown(AdvertInfo info);

    void onInterstitialAdShowFailed(YbiException error);

    void onInterstitialClicked(AdvertInfo info);

    void onInterstitialAdClosed();
}
