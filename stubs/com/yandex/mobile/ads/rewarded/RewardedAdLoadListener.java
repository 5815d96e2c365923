// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdLoadListener;

public interface RewardedAdLoadListener extends AdLoadListener<RewardedAd> {
}
