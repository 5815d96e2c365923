/*
 * Forwards Mintegral interstitial SDK events to the mediation interstitial listener. Ids are
 * translated with MintegralAdapter.mapAdInfo and error text with mapError. Only resource load
 * success counts as loaded; campaign load, video completion, end card and reward-close events are
 * ignored.
 */
package me.garrera.ads.networks.mintegral;

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import me.garrera.ads.common.YbiInterstitialAdapterListener;

class MintegralInterstitialListener  implements NewInterstitialListener {

    private final YbiInterstitialAdapterListener listener;
    MintegralInterstitialListener(YbiInterstitialAdapterListener listener)
    {
        this.listener = listener;
    }
    /**
     * Ignored: loaded is reported only once resources are ready, so the mediation listener gets a
     * single loaded event.
     */
    @Override
    public void onLoadCampaignSuccess(MBridgeIds ids) {

    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds ids) {

        listener.onInterstitialAdLoaded(MintegralAdapter.mapAdInfo(ids));
    }

    @Override
    public void onResourceLoadFail(MBridgeIds ids, String errorMessage) {
        // No extra error detail is passed; the second argument is null.
        listener.onInterstitialAdLoadFailed(MintegralAdapter.mapError(errorMessage), null);
    }

    @Override
    public void onAdShow(MBridgeIds ids) {
        listener.onInterstitialAdShown(MintegralAdapter.mapAdInfo(ids));
    }

    @Override
    public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
        listener.onInterstitialAdClosed();
    }

    @Override
    public void onShowFail(MBridgeIds ids, String errorMessage) {
        listener.onInterstitialAdShowFailed(MintegralAdapter.mapError(errorMessage));
    }

    @Override
    public void onAdClicked(MBridgeIds ids) {
        listener.onInterstitialClicked(MintegralAdapter.mapAdInfo(ids));
    }

    @Override
    public void onVideoComplete(MBridgeIds ids) {

    }

    @Override
    public void onEndcardShow(MBridgeIds ids) {

    }

    /**
     * Ignored; closing is reported through onAdClose only.
     */
    @Override
    public void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {

    }
}
