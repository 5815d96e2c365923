// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdLoader;

public class RewardedAdLoader extends AdLoader<RewardedAd, RewardedAdLoadListener> {

    public RewardedAdLoader(Context context) {
        super(RewardedAd::new);
    }
}
