/*
 * Holds the process-wide ad state: the chosen platform and block type, the mapping from them to ad
 * unit ids, and the single app-open ad. Interstitial and rewarded loads record platform and block
 * here, then build a fresh InterstitialAd or RewardedAd, which calls back into getAdIdByType for
 * its unit id. The app-open flow needs initAppOpenAd before loadAdOpenAd, because the latter uses
 * the loader and request configuration that the former creates. A loaded app-open ad is kept and
 * shown on each process resume through a lifecycle observer. mPlatformAdType and mBlockAdType are
 * shared state that every load and every id lookup overwrites.
 */
package zaldalio.fly.santa.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class AdManager {

    private static final String TAG = "AdManager";
    /**
     * Created lazily by getInstance; InterstitialAd and RewardedAd fetch it the same way when they
     * are constructed.
     */
    private static AdManager sInstance;

    public static final String PUBLISHER_ID = "";
    private static final String YABBY_INTERSTITIAL_ID = "";
    private static final String YABBY_REWARDED_ID = "";
    public static final String YANDEX_BANNER_ID = "R-M-XXXXXXX-1";
    private static final String YANDEX_INTERSTITIAL_ID = "R-M-XXXXXXX-2";
    private static final String YANDEX_REWARDED_ID = "R-M-XXXXXXX-3";
    public static final String YANDEX_OPEN_APP_ID = "demo-appopenad-yandex";

    public static final int PLATFORM_YABBY = 0;
    public static final int PLATFORM_YANDEX = 1;

    public static final int INTERSTITIAL_TYPE = 0;
    public static final int REWARDED_TYPE = 1;

    /**
     * Set to false at the start of each loadAdOpenAd and to true only when that load succeeds;
     * appOpenAdLoaded needs both this flag and a non-null ad.
     */
    private boolean isAppOpenAdLoaded = false;

    private AppOpenAdLoader mAppOpenAdLoader;
    private AppOpenAd mAppOpenAd;
    private AdRequestConfiguration mAdRequestConfiguration;

    private DefaultLifecycleObserver mDefaultLifecycleObserver;
    private LifecycleEventObserver mLifecycleEventObserver;

    /**
     * -1 means nothing has been chosen yet; getAdIdByType treats a -1 platform as PLATFORM_YABBY.
     */
    private int mPlatformAdType = -1;
    private int mBlockAdType = -1;

    public static AdManager getInstance() {

        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    /**
     * Writes to the singleton's fields, and skips all work if getInstance has never run. The
     * loader is given the application context rather than the passed context.
     */
    public void initAppOpenAd(Context context) {

        if (sInstance != null) {

            sInstance.mAppOpenAdLoader = new AppOpenAdLoader(context.getApplicationContext());
            sInstance.mAdRequestConfiguration = new AdRequestConfiguration.Builder(YANDEX_OPEN_APP_ID).build();
        }
    }

    /**
     * Defaults to PLATFORM_YABBY, whose load in InterstitialAd does nothing and produces no
     * callback.
     */
    public void loadInterstitialAd(Activity activity, int blockAdType, InterstitialAd.OnInterstitialAdListener
            listener) {

        loadInterstitialAd(activity, blockAdType, PLATFORM_YABBY, listener);
    }

    public void loadInterstitialAd(Activity activity, int blockAdType, int platformAdType, InterstitialAd
            .OnInterstitialAdListener listener) {

        mPlatformAdType = platformAdType;
        mBlockAdType = blockAdType;

        Log.e(TAG, "loading interstitial ad from platform: " + mPlatformAdType + ", with block: " +
                mBlockAdType);
        // A new InterstitialAd is built on every call, and its Yandex load reads the unit id back
        // through getAdIdByType.
        InterstitialAd interstitialAd = new InterstitialAd(mPlatformAdType, mBlockAdType);
        interstitialAd.loadAd(activity, listener);
    }

    public void loadRewardedAd(Activity activity, int blockAdType, RewardedAd.OnRewardedAdListener listener) {
        // Defaults to PLATFORM_YABBY, which RewardedAd also ignores.
        loadRewardedAd(activity, blockAdType, PLATFORM_YABBY, listener);
    }

    public void loadRewardedAd(Activity activity, int blockAdType, int platformAdType, RewardedAd.OnRewardedAdListener listener) {

        mPlatformAdType = platformAdType;
        mBlockAdType = blockAdType;

        Log.e(TAG, "loading rewarded ad from platform: " + mPlatformAdType + ", with block: " +
                mBlockAdType);

        RewardedAd rewardedAd = new RewardedAd(mPlatformAdType, mBlockAdType);
        rewardedAd.loadAd(activity, listener);
    }

    /**
     * Requires initAppOpenAd first; otherwise mAppOpenAdLoader is null and the next line throws.
     * The ad is not shown on load, only when the process later resumes.
     */
    public void loadAdOpenAd(Activity activity, AppOpenAdEventListener listener) {

        isAppOpenAdLoaded = false;

        mAppOpenAdLoader.setAdLoadListener(new AppOpenAdLoadListener() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {

                isAppOpenAdLoaded = true;
                mAppOpenAd = appOpenAd;
                mAppOpenAd.setAdEventListener(listener);

                Log.i(TAG, "AppOpenAd loaded, then show!");
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

                Log.e(TAG, "Ad failed to load: " + adRequestError.getCode() + ", " +
                        adRequestError.getDescription());
            }
        });

        mAppOpenAdLoader.loadAd(mAdRequestConfiguration);

        if (mDefaultLifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(mDefaultLifecycleObserver);
        }
        // The observer captures this call's activity. addObserver brings a new observer up to the
        // current lifecycle state, so if the process is already resumed, onResume fires at once,
        // usually before the load finishes, and showAppOpenAd then does nothing.
        mDefaultLifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                showAppOpenAd(activity);
            }
        };

        // Each call replaces the process-wide observer of the call before.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mDefaultLifecycleObserver);
    }

    /**
     * Does nothing until a load has succeeded or after clearAppOpenAd.
     */
    public void showAppOpenAd(Activity activity) {

        if (mAppOpenAd != null) {

            mAppOpenAd.show(activity);
        }
    }

    /**
     * The lifecycle observer stays registered, so later resumes reach showAppOpenAd and find null.
     * isAppOpenAdLoaded stays true, but appOpenAdLoaded returns false because of its null check.
     */
    public void clearAppOpenAd() {

        if (mAppOpenAd != null) {
            mAppOpenAd.setAdEventListener(null);
            mAppOpenAd = null;
        }
    }

    public boolean appOpenAdLoaded() {
        return mAppOpenAd != null && isAppOpenAdLoaded;
    }

    public int getBlockAdType() {
        return mBlockAdType;
    }

    public int getPlatformAdType() {
        return mPlatformAdType;
    }

    /**
     * Uses whatever block type the last load or lookup stored.
     */
    public String getAdIdByType(int platform) {
        return getAdIdByType(platform, mBlockAdType);
    }

    /**
     * Stores both arguments before branching, so a lookup changes what getPlatformAdType and
     * getBlockAdType return later. Example: platform -1 with block 1 sets the platform to
     * PLATFORM_YABBY and recurses with block 1 still stored, giving YABBY_REWARDED_ID.
     */
    public String getAdIdByType(int platform, int block) {

        mPlatformAdType = platform;
        mBlockAdType = block;

        if (mPlatformAdType == -1) {

            mPlatformAdType = PLATFORM_YABBY;
            return getAdIdByType(PLATFORM_YABBY);

        } else if (mPlatformAdType == PLATFORM_YABBY) {

            if (mBlockAdType == INTERSTITIAL_TYPE) {

                return YABBY_INTERSTITIAL_ID;

            } else if (mBlockAdType == REWARDED_TYPE) {

                return YABBY_REWARDED_ID;

            } else {

                Log.e(TAG, "Unknown block ad type: " + mBlockAdType);
                return null;
            }

        } else if (mPlatformAdType == PLATFORM_YANDEX) {

            if (mBlockAdType == INTERSTITIAL_TYPE) {

                return YANDEX_INTERSTITIAL_ID;

            } else if (mBlockAdType == REWARDED_TYPE) {

                return YANDEX_REWARDED_ID;

            } else if (mBlockAdType == 2) {

                // Block type 2 is the banner
                return YANDEX_BANNER_ID;

            } else {

                Log.e(TAG, "Unknown block ad type: " + mBlockAdType);
                return null;
            }

        } else {

            // For example, platform 5 lands here and the method returns null after logging.
            Log.e(TAG, "Unknown platform: " + mPlatformAdType);
            return null;
        }
    }
}
