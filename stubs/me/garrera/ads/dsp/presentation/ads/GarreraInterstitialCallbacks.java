// Stand-in for the Garrera DSP SDK: the events of an interstitial.
package me.garrera.ads.dsp.presentation.ads;

import me.garrera.ads.dsp.common.RequestInfo;

public interface GarreraInterstitialCallbacks {

    void onAdLoaded();

    void onAdFailedToLoad(String error, RequestInfo requestInfo);

    void onAdShown();

    void onAdFailedToShow(String error);

    void onAdClicked();

    void onAdClosed();
}
