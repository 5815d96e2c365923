// Stand-in for the Yandex Mobile Ads SDK, an ad service that no registry here serves.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    private static boolean userConsent;

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }

    public static String getLibraryVersion() {
        return "stand-in";
    }
}
