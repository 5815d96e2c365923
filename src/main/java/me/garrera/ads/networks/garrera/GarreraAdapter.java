/*
 * Bridges the mediation layer's adapter calls to the Garrera DSP interstitial and rewarded ad
 * objects. initialize stores the publisher id read from the server parameters. Both load methods
 * refuse to run until that id and an ad unit id are present; they then build a fresh ad object,
 * pass it consent and a callback wrapper, and start loading. The show methods reuse the last
 * loaded object, rebinding its callbacks to the caller's listener first, so load must come before
 * show. Static helpers turn Garrera error text, ad details and request data into the common types.
 */
package me.garrera.ads.networks.garrera;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import me.garrera.ads.common.AdvertInfo;
import me.garrera.ads.common.ExternalInfo;
import me.garrera.ads.common.YbiAdapterInitializationListener;
import me.garrera.ads.common.YbiAdapterInitializationParameters;
import me.garrera.ads.common.YbiAdapterResponseParameters;
import me.garrera.ads.common.YbiBaseMediationAdapter;
import me.garrera.ads.common.YbiException;
import me.garrera.ads.common.YbiInterstitialAdapterListener;
import me.garrera.ads.common.YbiRewardedAdapterListener;
import me.garrera.ads.dsp.common.RequestInfo;
import me.garrera.ads.dsp.presentation.ads.GarreraInterstitialAd;
import me.garrera.ads.dsp.presentation.ads.GarreraRewardedAd;

/**
 * Mediation adapter for the Garrera DSP ads. Its initialization state is just whether a publisher id
 * has been stored.
 */
public class GarreraAdapter implements YbiBaseMediationAdapter {

    /**
     * Key looked up in the server parameter map; its value must be a non-empty string or
     * initialization fails.
     */
    private static final String PUB_ID_PARAMETER = "garreraPublisherID";
    /**
     * Null until a successful initialize. A later failed initialize leaves an earlier value in
     * place, so isInitialized can stay true.
     */
    private String publisherId;

    /**
     * Hold the most recently created ad of each kind; each load replaces it and destroy clears it.
     */
    private GarreraInterstitialAd interstitialAd;
    private GarreraRewardedAd rewardedAd;


    @Override
    public boolean isInitialized() {
        return publisherId != null;
    }

    @Override
    public void initialize(Activity activity, YbiAdapterInitializationParameters parameters, YbiAdapterInitializationListener listener) {
        Map<String, ?> serverParameters = parameters.getServerParameters();
        // The cast assumes a String value under the key, and any other type throws
        // ClassCastException. A missing key gives null, which is handled below.
        String pubId = (String) serverParameters.get(PUB_ID_PARAMETER);

        Log.d("[GarreraAds]", "PUB_ID_PARAMETER: " + pubId);
        // Only the keys are logged: the values may hold other networks' API keys
        Log.d("[GarreraAds]", "parameters.getServerParameters() keys: " + serverParameters.keySet());

        // Null and empty ids both fail with AuthError, and no state is changed.
        if (pubId == null || pubId.isEmpty() ) {
            listener.onInitializationFailed(YbiException.AuthError);
            return;
        }

        this.publisherId = pubId;

        listener.onInitializationFinished();
    }

    @Override
    public void loadInterstitial(Activity activity, YbiAdapterResponseParameters parameters, YbiInterstitialAdapterListener listener) {

        String unitId = parameters.getAdUnitId();

        Log.d("[GarreraAds]", "loadInterstitial: publisherId: " + this.publisherId );
        Log.d("[GarreraAds]", "loadInterstitial: unitId: " + unitId );

        // Rechecks publisherId because load can be called without a successful initialize. The
        // null second argument means no extra error detail.
        if(unitId == null || unitId.isEmpty() || publisherId == null || publisherId.isEmpty() )
        {
            listener.onInterstitialAdLoadFailed(YbiException.AuthError, null);
            return;
        }

        // A new ad object is made for each load, so an earlier loaded ad that was never shown is
        // dropped.
        this.interstitialAd = new GarreraInterstitialAd(this.publisherId, unitId);
        this.interstitialAd.setUserConsent(parameters.hasUserConsent());

        // Callbacks are set before load so that load results reach this call's listener.
        this.interstitialAd.setCallbacks(new GarreraInterstitialListener(listener));
        this.interstitialAd.load(activity );

    }

    @Override
    public void loadRewarded(Activity activity, YbiAdapterResponseParameters parameters, YbiRewardedAdapterListener listener) {
        String unitId = parameters.getAdUnitId();

        Log.d("[GarreraAds]", "loadRewarded: publisherId: " + this.publisherId );
        Log.d("[GarreraAds]", "loadRewarded: unitId: " + unitId );

        if( unitId == null || unitId.isEmpty() || publisherId == null || publisherId.isEmpty())
        {
            listener.onRewardedAdLoadFailed(YbiException.AuthError, null);
            return;
        }

        rewardedAd = new GarreraRewardedAd(this.publisherId, unitId);
        rewardedAd.setUserConsent(parameters.hasUserConsent());
        rewardedAd.setCallbacks(new GarreraRewardedListener(listener));
        rewardedAd.load(activity);
    }

    @Override
    public void showInterstitial(Activity activity, YbiAdapterResponseParameters parameters, YbiInterstitialAdapterListener listener) {

        // Null only when no load has started since construction or destroy. A failed load still
        // leaves the object set, so show is attempted on it.
        if( interstitialAd == null )
        {
            listener.onInterstitialAdShowFailed(YbiException.NoContent);
            return;
        }
        // Rebinding sends shown, closed and click events to the listener given here rather than
        // the one from load.
        interstitialAd.setCallbacks(new GarreraInterstitialListener(listener));
        interstitialAd.show();

    }

    @Override
    public void showRewarded(Activity activity, YbiAdapterResponseParameters parameters, YbiRewardedAdapterListener listener) {
        if( rewardedAd == null )
        {
            listener.onRewardedAdShowFailed(YbiException.NoContent);
            return;
        }

        rewardedAd.setCallbacks(new GarreraRewardedListener(listener));
        rewardedAd.show();
    }

    @Override
    public String getAdapterVersion() {
        return BuildConfig.BUILD_VERSION;
    }

    @Override
    public String getSdkVersion() {
        // Reports the same build version as getAdapterVersion.
        return BuildConfig.BUILD_VERSION;
    }

    @Override
    public String getName() {
        return "garrera";
    }

    @Override
    public void destroy() {
        // Only drops the references; later show calls report NoContent until the next load.
        interstitialAd = null;
        rewardedAd = null;
    }

    //TODO check mapping

    public static YbiException mapError(String errorMessage)
    {
        // Checks run in order and the first match wins; the message must be non-null. A timeout
        // needs both phrases: "Error receiving a response. The request timed out." gives
        // TimeoutError, while "The request timed out." alone falls through to ServerError.
        if( errorMessage.contains("Incorrect unitID! UnitID is setup for different ad type.") )
        {
            return YbiException.IncorrectAdunit;
        }
        if( errorMessage.contains("Error receiving a response.") && errorMessage.contains("The request timed out.") )
        {
            return YbiException.TimeoutError;
        }

        if( errorMessage.contains("No content") )
        {
            return YbiException.NoContent;
        }

        return YbiException.ServerError;
    }

    static AdvertInfo mapAdInfo()
    {
        // Only the "RUB" code and the "Garrera" name are set; the other fields are null.
        return new AdvertInfo(null, null, "RUB", null, "Garrera");
    }

    static ExternalInfo mapExtInfo(RequestInfo requestInfo)
    {
        // A null requestInfo yields an empty map rather than null.
        Map<String, Object> map = new HashMap<>();
        if( requestInfo != null ) {
            map.put("requestID", requestInfo.getRequestID());
            map.put("ironSourceAppID", requestInfo.getIronSourceAppID());
            map.put("ironSourceInterstitialPlacementID", requestInfo.getIronSourceInterstitialPlacementID());
            map.put("ironSourceRewardedPlacementID", requestInfo.getIronSourceRewardedPlacementID());
            map.put("yandexInterstitialUnitID", requestInfo.getYandexInterstitialUnitID());
            map.put("yandexRewardedUnitID", requestInfo.getYandexRewardedUnitID());
        }
        // The lambda captures this one map, so every call on the returned ExternalInfo hands back
        // the same instance.
        return () ->  map;
    }
}
