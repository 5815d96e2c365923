// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves: the reward, whose amount and type the
// project does not read.
package com.yandex.mobile.ads.rewarded;

public class Reward {
}
