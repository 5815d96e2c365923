// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves: loads an ad for any non-empty ad unit id
// and reports on the main looper.
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Supplier;

public class AdLoader<A, L extends AdLoadListener<A>> {

    private final Supplier<A> factory;
    private L listener;

    protected AdLoader(Supplier<A> factory) {
        this.factory = factory;
    }

    public void setAdLoadListener(L listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        L listener = this.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(configuration.getAdUnitId())) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.Code.INVALID_REQUEST, "Ad unit id is empty"));
            } else {
                listener.onAdLoaded(factory.get());
            }
        });
    }
}
