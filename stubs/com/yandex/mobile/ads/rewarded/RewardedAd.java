// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves: reports the reward between shown and
// dismissed.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.FullscreenAd;

public class RewardedAd extends FullscreenAd<RewardedAdEventListener> {

    @Override
    protected void onShown(RewardedAdEventListener listener) {
        listener.onRewarded(new Reward());
    }
}
