// Stand-in for the Mintegral SDK: what its interstitial and rewarded video handlers share. Loads
// and shows one ad, with no ad server behind it, and reports on the main looper.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class MBAdHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected final MBridgeIds ids;
    private boolean loaded;

    protected MBAdHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    /** Reports the ad loaded, or the SDK's error text for an empty unit id. */
    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(ids.getUnitId())) {
                onLoadFail("EXCEPTION_UNIT_ID_EMPTY");
                return;
            }
            loaded = true;
            onLoaded();
        });
    }

    /** Reports the show; a show before a load finished fails. Each load shows once. */
    public void show() {
        handler.post(() -> {
            if (!loaded) {
                onShowFail("no ad loaded");
                return;
            }
            loaded = false;
            onShown();
        });
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFail(String errorMessage);

    protected abstract void onShown();

    protected abstract void onShowFail(String errorMessage);
}
