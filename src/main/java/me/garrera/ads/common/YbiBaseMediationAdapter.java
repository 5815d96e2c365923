/*
 * Contract the mediation host uses for each ad network: start or check initialization, load and
 * show interstitial and rewarded ads, report name and versions, and destroy. Results come back
 * through the listener passed with each call, not as return values, and a show needs an earlier
 * successful load.
 */
package me.garrera.ads.common;

import android.app.Activity;

/**
 * A network's mediation adapter, as the mediation host loads and calls it.
 */
public interface YbiBaseMediationAdapter {

    boolean isInitialized();

    void initialize(Activity activity, YbiAdapterInitializationParameters parameters, YbiAdapterInitializationListener listener);

    void loadInterstitial(Activity activity, YbiAdapterResponseParameters parameters, YbiInterstitialAdapterListener listener);

    void loadRewarded(Activity activity, YbiAdapterResponseParameters parameters, YbiRewardedAdapterListener listener);

    void showInterstitial(Activity activity, YbiAdapterResponseParameters parameters, YbiInterstitialAdapterListener listener);

    void showRewarded(Activity activity, YbiAdapterResponseParameters parameters, YbiRewardedAdapterListener listener);

    String getAdapterVersion();

    String getSdkVersion();

    String getName();

    /**
     * YandexAdapter drops its stored ads here, so later shows fail with NoContent.
     */
    void destroy();
}
