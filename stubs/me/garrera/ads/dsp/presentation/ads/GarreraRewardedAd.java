// Stand-in for the Garrera DSP SDK: a rewarded ad, which reports the reward between shown and closed.
package me.garrera.ads.dsp.presentation.ads;

public class GarreraRewardedAd extends GarreraInterstitialAd {

    public GarreraRewardedAd(String publisherId, String unitId) {
        super(publisherId, unitId);
    }

    public void setCallbacks(GarreraRewardedCallbacks callbacks) {
        super.setCallbacks(callbacks);
    }

    @Override
    void onShown() {
        ((GarreraRewardedCallbacks) callbacks).onRewarded();
    }
}
