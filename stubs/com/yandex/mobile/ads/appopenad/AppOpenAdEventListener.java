// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves.
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.FullscreenAdEventListener;

public interface AppOpenAdEventListener extends FullscreenAdEventListener {
}
