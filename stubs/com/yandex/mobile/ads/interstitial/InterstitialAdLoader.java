// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdLoader;

public class InterstitialAdLoader extends AdLoader<InterstitialAd, InterstitialAdLoadListener> {

    public InterstitialAdLoader(Context context) {
        super(InterstitialAd::new);
    }
}
