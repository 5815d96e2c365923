/*
 * Forwards Mintegral reward video SDK events to the mediation rewarded listener, using
 * MintegralAdapter.mapAdInfo for ids and mapError for error text. Loaded is reported once the
 * video is ready, and video completion is reported as the ad finishing. The first load stage and
 * the end card show are ignored.
 */
package me.garrera.ads.networks.mintegral;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import me.garrera.ads.common.YbiRewardedAdapterListener;

public class MintegralRewardedListener implements RewardVideoListener  {

    private final YbiRewardedAdapterListener listener;
    MintegralRewardedListener(YbiRewardedAdapterListener listener)
    {
        this.listener = listener;
    }

    /**
     * Ignored so that loaded fires only once, after the video itself has loaded.
     */
    @Override
    public void onLoadSuccess(MBridgeIds ids) {

    }

    @Override
    public void onVideoLoadSuccess(MBridgeIds ids) {
        listener.onRewardedAdLoaded(MintegralAdapter.mapAdInfo(ids));
    }

    @Override
    public void onVideoLoadFail(MBridgeIds ids, String errorMessage) {
        // The null second argument means no extra error detail is passed.
        listener.onRewardedAdLoadFailed(MintegralAdapter.mapError(errorMessage), null);
    }

    @Override
    public void onAdShow(MBridgeIds ids) {
        listener.onRewardedAdShown(MintegralAdapter.mapAdInfo(ids));
    }

    @Override
    public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
        listener.onRewardedAdClosed();
    }

    @Override
    public void onShowFail(MBridgeIds ids, String errorMessage) {
        listener.onRewardedAdShowFailed(MintegralAdapter.mapError(errorMessage));
    }

    @Override
    public void onVideoAdClicked(MBridgeIds ids) {
        listener.onRewardedClicked(MintegralAdapter.mapAdInfo(ids));
    }

    /**
     * The mediation layer receives video completion as finished; closing is reported separately in
     * onAdClose.
     */
    @Override
    public void onVideoComplete(MBridgeIds ids) {
        listener.onRewardedAdFinished();
    }

    @Override
    public void onEndcardShow(MBridgeIds ids) {

    }
}
