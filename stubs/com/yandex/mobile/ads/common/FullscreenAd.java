// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves: a loaded full-screen ad, shown once.
// Events go to the listener set when they are posted to the main looper, so one may be set just after
// show().
package com.yandex.mobile.ads.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FullscreenAd<L extends FullscreenAdEventListener> {

    private L listener;
    private boolean shown;

    public void setAdEventListener(L listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (shown) {
                listener.onAdFailedToShow(new AdError("The ad has already been shown"));
                return;
            }
            shown = true;
            listener.onAdShown();
            onShown(listener);
            listener.onAdDismissed();
        });
    }

    protected void onShown(L listener) {
    }
}
