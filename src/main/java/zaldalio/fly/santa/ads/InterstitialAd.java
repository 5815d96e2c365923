/*
 * Loads one interstitial for the platform and block type given to the constructor and shows it as
 * soon as it loads. For the Yandex platform it asks AdManager for the unit id and builds a new SDK
 * loader per load. That loader's listener shows the ad and forwards the shown, failed-to-show and
 * dismissed events to the caller's OnInterstitialAdListener. A Yabby load does nothing and calls
 * back nothing, while any other platform fails at once.
 */
package zaldalio.fly.santa.ads;

import android.app.Activity;
import android.util.Log;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    /**
     * Taken at construction, which creates the singleton if no one has yet.
     */
    private final AdManager mAdManager = AdManager.getInstance();

    public int mPlatformType;
    public int mBlockType;

    /**
     * Reset to false on every load and assigned nowhere else here, so it is the value passed to
     * onInterstitialAdClosed.
     */
    private boolean isAdWaiting = false;

    public InterstitialAd(int platformType, int blockType) {

        mPlatformType = platformType;
        mBlockType = blockType;

        Log.e(TAG, "Create new interstitial ad: " + platformType + ", " + blockType);
    }

    public void loadAd(Activity activity, OnInterstitialAdListener listener) {

        isAdWaiting = false;

        switch (mPlatformType) {
            case AdManager.PLATFORM_YABBY:
                // Yabby ads are not loaded
                break;

            case AdManager.PLATFORM_YANDEX:
                // getAdIdByType also overwrites AdManager's current platform and block with these
                // values.
                getInterstitialAdLoader(activity, listener).loadAd(new AdRequestConfiguration
                        .Builder(mAdManager.getAdIdByType(AdManager.PLATFORM_YANDEX, mBlockType)).build());
                break;

            default:
                listener.onInterstitialAdFailed(new Exception("Unknown platform: " + mPlatformType));
        }
    }

    /**
     * Builds a new loader on every call; its listener captures the activity and the caller's
     * listener for the whole ad lifetime.
     */
    private InterstitialAdLoader getInterstitialAdLoader(Activity activity, OnInterstitialAdListener listener) {

        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(activity);

        interstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(com.yandex.mobile.ads.interstitial.InterstitialAd interstitialAd) {

                // The ad is shown in the activity passed to loadAd as soon as loading completes,
                // with no separate show step for the caller.
                interstitialAd.show(activity);

                interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                    @Override
                    public void onAdShown() {

                        listener.onInterstitialAdShowed();
                    }

                    @Override
                    public void onAdFailedToShow(AdError adError) {

                        listener.onInterstitialAdFailed(new Exception(adError.getDescription()));
                    }

                    @Override
                    public void onAdDismissed() {

                        listener.onInterstitialAdClosed(isAdWaiting);
                    }

                    // Clicks and impressions are not forwarded to the caller.
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdImpression(ImpressionData impressionData) {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {

                // The message joins the error code and description with ", ", such as "3,
                // description".
                listener.onInterstitialAdFailed(new Exception(error.getCode() + ", " + error.getDescription()));
            }
        });

        return interstitialAdLoader;
    }

    /**
     * onInterstitialAdFailed covers three sources: an unknown platform, a failed load and a failed
     * show.
     */
    public interface OnInterstitialAdListener {

        void onInterstitialAdShowed();
        void onInterstitialAdClosed(boolean isAdWaiting);
        void onInterstitialAdFailed(Exception exception);
    }

}
