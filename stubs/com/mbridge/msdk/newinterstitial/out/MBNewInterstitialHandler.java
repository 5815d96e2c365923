// Stand-in for the Mintegral SDK: an interstitial, reported as campaign then resources loaded, and as
// shown then closed.
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.MBAdHandler;
import com.mbridge.msdk.out.RewardInfo;

public class MBNewInterstitialHandler extends MBAdHandler {

    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onLoadCampaignSuccess(ids);
        listener.onResourceLoadSuccess(ids);
    }

    @Override
    protected void onLoadFail(String errorMessage) {
        listener.onResourceLoadFail(ids, errorMessage);
    }

    /**
     * Close follows show at once here, unlike the Mintegral SDK, where it waits for the user.
     */
    @Override
    protected void onShown() {
        listener.onAdShow(ids);
        listener.onAdClose(ids, new RewardInfo());
    }

    @Override
    protected void onShowFail(String errorMessage) {
        listener.onShowFail(ids, errorMessage);
    }
}
