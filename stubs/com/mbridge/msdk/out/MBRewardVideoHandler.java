// Stand-in for the Mintegral SDK: a rewarded video, reported as campaign then video loaded, and as
// shown, video complete, then closed.
package com.mbridge.msdk.out;

public class MBRewardVideoHandler extends MBAdHandler {

    private RewardVideoListener listener;

    public MBRewardVideoHandler(String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onLoadSuccess(ids);
        listener.onVideoLoadSuccess(ids);
    }

    @Override
    protected void onLoadFail(String errorMessage) {
        listener.onVideoLoadFail(ids, errorMessage);
    }

    @Override
    protected void onShown() {
        listener.onAdShow(ids);
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo());
    }

    @Override
    protected void onShowFail(String errorMessage) {
        listener.onShowFail(ids, errorMessage);
    }
}
