// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.FullscreenAdEventListener;

public interface RewardedAdEventListener extends FullscreenAdEventListener {

    void onRewarded(Reward reward);
}
