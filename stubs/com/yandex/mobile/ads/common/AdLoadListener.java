// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves: the load events of each kind of ad.
package com.yandex.mobile.ads.common;

public interface AdLoadListener<A> {

    void onAdLoaded(A ad);

    void onAdFailedToLoad(AdRequestError adRequestError);
}
