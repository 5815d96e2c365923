/*
 * Connects the mediation host to the Yandex SDK. initialize sets consent and starts the SDK, and
 * the initialized flag flips only in its completion callback. Each load rejects a null unit id at
 * once; otherwise it sets consent, builds a new loader and, on success, stores the ad in a field
 * before telling the listener. A show needs that stored ad: it attaches a new event wrapper around
 * the listener passed with the show, then shows. destroy clears both fields, so later shows report
 * NoContent until another load succeeds.
 */
package me.garrera.ads.networks.yandex;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import me.garrera.ads.common.AdvertInfo;
import me.garrera.ads.common.YbiAdapterInitializationListener;
import me.garrera.ads.common.YbiAdapterInitializationParameters;
import me.garrera.ads.common.YbiAdapterResponseParameters;
import me.garrera.ads.common.YbiBaseMediationAdapter;
import me.garrera.ads.common.YbiException;
import me.garrera.ads.common.YbiInterstitialAdapterListener;
import me.garrera.ads.common.YbiRewardedAdapterListener;

/**
 * Mediation adapter for the Yandex Mobile Ads SDK. It keeps the last loaded interstitial and
 * rewarded ad, and each successful load replaces the previous one.
 */
public class YandexAdapter implements YbiBaseMediationAdapter {

    /**
     * Set by a successful interstitial load, read by showInterstitial, and cleared only by
     * destroy.
     */
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;

    /**
     * Becomes true only inside the SDK's initialization callback, and destroy leaves it unchanged.
     */
    private boolean isInitialized = false;

    @Override
    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public void initialize(Activity activity, YbiAdapterInitializationParameters parameters, YbiAdapterInitializationListener listener) {
        // Consent is set before initialization and again before each load, so each request sends
        // the host's current answer.
        MobileAds.setUserConsent(parameters.hasUserConsent());
        // The SDK is given the application context, not the activity itself.
        MobileAds.initialize(activity.getApplicationContext(), () -> {
            // Set before the listener runs, so a listener that checks isInitialized() sees true.
            isInitialized = true;
            listener.onInitializationFinished();
        });
    }

    @Override
    public void loadInterstitial(Activity activity, YbiAdapterResponseParameters parameters, YbiInterstitialAdapterListener listener) {
        String unitId = parameters.getAdUnitId();
        // Only a missing id fails here. An empty one is passed on, and the SDK reports it.
        if (unitId == null) {
            // Reported before this method returns, with no ExternalInfo, so Host prints just "load
            // failed AuthError".
            listener.onInterstitialAdLoadFailed(YbiException.AuthError, null);
            return;
        }

        MobileAds.setUserConsent(parameters.hasUserConsent());

        // A new wrapper for each load, so the result reaches the listener of this call.
        YandexInterstitialListener yandexListener = new YandexInterstitialListener(listener);
        InterstitialAdLoader loader = new InterstitialAdLoader(activity);
        loader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Stored before the listener hears of the load, so a show started from
                // onInterstitialAdLoaded finds the ad; a later successful load replaces it.
                interstitialAd = ad;
                yandexListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                // A failed load leaves any earlier stored ad in place.
                yandexListener.onAdFailedToLoad(error);
            }
        });
        loader.loadAd(new AdRequestConfiguration.Builder(unitId).build());
    }

    @Override
    public void loadRewarded(Activity activity, YbiAdapterResponseParameters parameters, YbiRewardedAdapterListener listener) {
        String unitId = parameters.getAdUnitId();
        // The same rule as loadInterstitial: only null is rejected here, and an empty id still
        // goes to the SDK.
        if (unitId == null) {
            listener.onRewardedAdLoadFailed(YbiException.AuthError, null);
            return;
        }

        MobileAds.setUserConsent(parameters.hasUserConsent());

        YandexRewardedListener yandexListener = new YandexRewardedListener(listener);
        RewardedAdLoader loader = new RewardedAdLoader(activity);
        loader.setAdLoadListener(new RewardedAdLoadListener() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Stored before the wrapper is told, as with the interstitial.
                rewardedAd = ad;
                yandexListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                yandexListener.onAdFailedToLoad(error);
            }
        });
        loader.loadAd(new AdRequestConfiguration.Builder(unitId).build());
    }

    @Override
    public void showInterstitial(Activity activity, YbiAdapterResponseParameters parameters, YbiInterstitialAdapterListener listener) {
        // Null until a load succeeds, and again after destroy; the host then gets NoContent at
        // once, with no show attempted.
        if (interstitialAd == null) {
            listener.onInterstitialAdShowFailed(YbiException.NoContent);
            return;
        }
        // Show events reach the listener passed to this call.
        interstitialAd.setAdEventListener(new YandexInterstitialListener(listener));
        // The listener is attached before show, so the very first show event already reaches it.
        interstitialAd.show(activity);
    }

    @Override
    public void showRewarded(Activity activity, YbiAdapterResponseParameters parameters, YbiRewardedAdapterListener listener) {
        if (rewardedAd == null) {
            listener.onRewardedAdShowFailed(YbiException.NoContent);
            return;
        }
        // Each show sets a new wrapper, which replaces the one set by any earlier show.
        rewardedAd.setAdEventListener(new YandexRewardedListener(listener));
        rewardedAd.show(activity);
    }

    @Override
    public void destroy() {
        // Only the references are cleared; isInitialized stays as it was.
        interstitialAd = null;
        rewardedAd = null;
    }

    @Override
    public String getAdapterVersion() {
        return BuildConfig.BUILD_VERSION;
    }

    @Override
    public String getSdkVersion() {
        // The SDK's own version, separate from the adapter version taken from BuildConfig.
        return MobileAds.getLibraryVersion();
    }

    @Override
    public String getName() {
        // Example prints this name in its header line for the adapter.
        return "yandex";
    }

    /**
     * No fill gives NoContent, an invalid request IncorrectAdunit and a network error
     * TimeoutError; any other code falls to InternalError. AuthError never comes from here,
     * because the loads report it themselves for a null unit id.
     */
    public static YbiException mapError(AdRequestError error) {
        switch (error.getCode()) {
            case AdRequestError.Code.NO_FILL:
                return YbiException.NoContent;
            case AdRequestError.Code.INVALID_REQUEST:
                return YbiException.IncorrectAdunit;
            case AdRequestError.Code.NETWORK_ERROR:
                return YbiException.TimeoutError;
            default:
                return YbiException.InternalError;
        }
    }

    /**
     * Package-private and static, so it needs no adapter instance. Host renders it as "loaded
     * Yandex null null", since null currency and placement are concatenated as text.
     */
    static AdvertInfo mapAdInfo() {
        // The SDK reports no currency or placement here: only the network is named.
        return new AdvertInfo(null, null, null, null, "Yandex");
    }
}
