// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves.
package com.yandex.mobile.ads.appopenad;

import android.content.Context;

import com.yandex.mobile.ads.common.AdLoader;

public class AppOpenAdLoader extends AdLoader<AppOpenAd, AppOpenAdLoadListener> {

    public AppOpenAdLoader(Context context) {
        super(AppOpenAd::new);
    }
}
