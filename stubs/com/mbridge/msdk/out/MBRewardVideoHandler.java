// Stand-in for the Mintegral SDK: loads and shows one rewarded video, with no ad server behind it.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MBRewardVideoHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean loaded;

    public MBRewardVideoHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    /** Reports the campaign, then the video, or the SDK's error text for an empty unit id. */
    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(ids.getUnitId())) {
                listener.onVideoLoadFail(ids, "EXCEPTION_UNIT_ID_EMPTY");
                return;
            }
            loaded = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    /** Reports shown, video complete, then closed; a show before a load finished fails. */
    public void show() {
        handler.post(() -> {
            if (!loaded) {
                listener.onShowFail(ids, "no ad loaded");
                return;
            }
            loaded = false;
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo());
        });
    }
}
