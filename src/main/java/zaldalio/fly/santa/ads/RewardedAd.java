/*
 * Loads one rewarded ad for the platform and block type given to the constructor and shows it as
 * soon as it loads. Only the Yandex platform loads anything: it gets the unit id from AdManager,
 * and a new SDK loader's listener shows the ad and forwards its events to OnRewardedAdListener. A
 * Yabby load is silently ignored, and any other platform fails at once. Earning the reward and
 * closing the ad are reported through separate callbacks.
 */
package zaldalio.fly.santa.ads;

import android.app.Activity;
import android.util.Log;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

public class RewardedAd {

    /**
     * Log lines from this class appear under the same tag as InterstitialAd's.
     */
    private final static String TAG = "InterstitialAd";

    /**
     * Taken at construction, which creates the singleton if needed.
     */
    private final AdManager mAdManager = AdManager.getInstance();

    public int mPlatformType;
    public int mBlockType;

    private boolean isAdWaiting = false;

    public RewardedAd(int platformType, int blockType) {

        Log.e(TAG, "Create new rewarded ad: " + platformType + ", " + blockType);

        mPlatformType = platformType;
        mBlockType = blockType;
    }

    public void loadAd(Activity activity, OnRewardedAdListener listener) {

        isAdWaiting = false;

        // Arrow cases do not fall through, so exactly one branch runs.
        switch (mPlatformType) {
            case AdManager.PLATFORM_YABBY -> {} // Yabby ads are not loaded
            // The id lookup also stores this platform and block as AdManager's current values.
            case AdManager.PLATFORM_YANDEX -> getRewardedAdLoader(activity, listener).loadAd(new AdRequestConfiguration
                    .Builder(mAdManager.getAdIdByType(AdManager.PLATFORM_YANDEX, mBlockType)).build());
            default -> listener.onRewardedAdFailed(new Exception("Unknown platform: " + mPlatformType));
        }
    }

    /**
     * Builds a new loader on every call; its listener captures the activity and the caller's
     * listener.
     */
    private RewardedAdLoader getRewardedAdLoader(Activity activity, OnRewardedAdListener listener) {

        RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(activity);

        rewardedAdLoader.setAdLoadListener(new RewardedAdLoadListener() {
            @Override
            public void onAdLoaded(com.yandex.mobile.ads.rewarded.RewardedAd rewardedAd) {

                // The ad is shown in the activity passed to loadAd as soon as it has loaded.
                rewardedAd.show(activity);

                rewardedAd.setAdEventListener(new RewardedAdEventListener() {
                    @Override
                    public void onAdShown() {
                        listener.onRewardedAdShowed();
                    }

                    @Override
                    public void onAdFailedToShow(AdError adError) {
                        listener.onRewardedAdFailed(new Exception(adError.getDescription()));
                    }

                    @Override
                    public void onAdDismissed() {
                        // Dismissal always reports true, whether or not a reward was granted; the
                        // reward arrives only through onRewardedAdReward.
                        listener.onRewardedAdClosed(true);
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdImpression(ImpressionData impressionData) {

                    }

                    @Override
                    public void onRewarded(Reward reward) {
                        // Only true is passed on; the Reward object's contents are dropped.
                        listener.onRewardedAdReward(true);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

                // The message joins the error code and description with ", ", such as "3,
                // description".
                listener.onRewardedAdFailed(new Exception(adRequestError.getCode() + ", " + adRequestError.getDescription()));
            }
        });

        return rewardedAdLoader;
    }

    /**
     * A caller that needs to know whether the reward was earned must track onRewardedAdReward
     * itself, since the closed callback always gets true.
     */
    public interface OnRewardedAdListener {

        void onRewardedAdShowed();
        void onRewardedAdClosed(boolean isAdWaiting);
        void onRewardedAdFailed(Exception exception);
        void onRewardedAdReward(boolean isReward);
    }
}
