// Stand-in for the Mintegral SDK: loads and shows one interstitial, with no ad server behind it.
package com.mbridge.msdk.newinterstitial.out;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBNewInterstitialHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean loaded;

    public MBNewInterstitialHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    /** Reports the campaign, then its resources, or the SDK's error text for an empty unit id. */
    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(ids.getUnitId())) {
                listener.onResourceLoadFail(ids, "EXCEPTION_UNIT_ID_EMPTY");
                return;
            }
            loaded = true;
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        });
    }

    /** Reports shown, then closed; a show before a load finished fails. Each load shows once. */
    public void show() {
        handler.post(() -> {
            if (!loaded) {
                listener.onShowFail(ids, "no ad loaded");
                return;
            }
            loaded = false;
            listener.onAdShow(ids);
            listener.onAdClose(ids, new RewardInfo());
        });
    }
}
