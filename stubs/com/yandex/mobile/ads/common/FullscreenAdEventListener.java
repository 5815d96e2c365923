// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves: the events that its interstitial, rewarded
// and app-open ads share.
package com.yandex.mobile.ads.common;

public interface FullscreenAdEventListener {

    void onAdShown();

    void onAdFailedToShow(AdError adError);

    void onAdDismissed();

    void onAdClicked();

    void onAdImpression(ImpressionData impressionData);
}
