// Stand-in for the Garrera DSP SDK: the events of a rewarded ad.
package me.garrera.ads.dsp.presentation.ads;

public interface GarreraRewardedCallbacks extends GarreraInterstitialCallbacks {

    void onRewarded();
}
