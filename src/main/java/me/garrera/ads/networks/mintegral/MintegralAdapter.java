/*
 * Connects the mediation layer to the Mintegral SDK for interstitial and rewarded video ads.
 * initialize needs an app id and an API key from the server parameters, records consent, and
 * starts SDK init; isInitialized becomes true only from the SDK's success callback. Each load
 * sends consent again, creates a new SDK handler from the third-party placement id and the unit
 * id, attaches a listener wrapper that forwards SDK events, and starts loading. Show reuses that
 * handler after rebinding its listener. The two listener classes share mapError and mapAdInfo to
 * translate SDK error text and ids.
 */
package me.garrera.ads.networks.mintegral;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.Map;

import me.garrera.ads.common.AdvertInfo;
import me.garrera.ads.common.YbiAdapterInitializationListener;
import me.garrera.ads.common.YbiAdapterInitializationParameters;
import me.garrera.ads.common.YbiAdapterResponseParameters;
import me.garrera.ads.common.YbiBaseMediationAdapter;
import me.garrera.ads.common.YbiException;
import me.garrera.ads.common.YbiInterstitialAdapterListener;
import me.garrera.ads.common.YbiRewardedAdapterListener;

public class MintegralAdapter implements YbiBaseMediationAdapter {
    /**
     * Obtained once per adapter instance from the factory and used for both init and consent
     * calls.
     */
    final MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
    private static final String APP_ID_PARAMETER = "mintegralAppID";
    private static final String API_KEY_PARAMETER = "mintegralApiKey";
    private MBNewInterstitialHandler interstitialAd;
    private MBRewardVideoHandler rewardedAd;

    /**
     * Written from the SDK init callback. It stays false until success and is unchanged on
     * failure.
     */
    private boolean isInitialized = false;

    @Override
    public boolean isInitialized() {
        return isInitialized;
    }
    @Override
    public void initialize(Activity activity, YbiAdapterInitializationParameters parameters, YbiAdapterInitializationListener listener) {
        Map<String, ?> serverParameters = parameters.getServerParameters();
        // Both casts assume String values, and absent keys give null. Empty strings pass the check
        // below and reach the SDK.
        String appId = (String) serverParameters.get(APP_ID_PARAMETER);
        String apiKey = (String) serverParameters.get(API_KEY_PARAMETER);

        if( appId == null || apiKey == null )
        {
            listener.onInitializationFailed(YbiException.AuthError);
            return;
        }

        // Consent is applied before init so the SDK has it from the start.
        setUserConsent(activity.getApplicationContext(), parameters.hasUserConsent());

        Map<String, String> sdkConfig = mBridgeSDK.getMBConfigurationMap(appId, apiKey);
        // Init completes asynchronously, and its result reaches the listener only through the
        // callbacks below.
        mBridgeSDK.init(sdkConfig, activity.getApplicationContext(), new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                listener.onInitializationFinished();
                isInitialized = true;
            }

            @Override
            public void onInitFail(String errorMessage) {
                // Init error text goes through the same mapError table as load and show errors.
                listener.onInitializationFailed(MintegralAdapter.mapError(errorMessage));
            }
        });
    }
    @Override
    public void loadInterstitial(Activity activity, YbiAdapterResponseParameters parameters, YbiInterstitialAdapterListener listener) {
        String unitId = parameters.getAdUnitId();
        String placementId = parameters.getThirdPartyAdPlacementId();
        // Both ids are required; if either is missing, the load fails with AuthError before any
        // SDK call.
        if( unitId == null || placementId == null)
        {
            listener.onInterstitialAdLoadFailed(YbiException.AuthError, null);
            return;
        }

        // Consent is sent again on every load so that a change since init applies to this request.
        setUserConsent(activity.getApplicationContext(), parameters.hasUserConsent());

        // The constructor takes the placement id first, then the unit id. Each load replaces the
        // previous handler.
        this.interstitialAd = new MBNewInterstitialHandler(placementId, unitId);
        this.interstitialAd.setInterstitialVideoListener(new MintegralInterstitialListener(listener));
        this.interstitialAd.load();

    }
    @Override
    public void loadRewarded(Activity activity, YbiAdapterResponseParameters parameters, YbiRewardedAdapterListener listener) {
        String unitId = parameters.getAdUnitId();
        String placementId = parameters.getThirdPartyAdPlacementId();
        if( unitId == null || placementId == null)
        {
            listener.onRewardedAdLoadFailed(YbiException.AuthError, null);
            return;
        }

        setUserConsent(activity.getApplicationContext(), parameters.hasUserConsent());

        this.rewardedAd = new MBRewardVideoHandler(placementId, unitId);
        this.rewardedAd.setRewardVideoListener(new MintegralRewardedListener(listener));
        this.rewardedAd.load();
    }

    @Override
    public void showInterstitial(Activity activity, YbiAdapterResponseParameters parameters, YbiInterstitialAdapterListener listener) {

        // Null only before the first valid load or after destroy.
        if( this.interstitialAd == null )
        {
            listener.onInterstitialAdShowFailed(YbiException.NoContent);
            return;
        }
        // Rebinding sends show, close and click events to the listener passed to this call.
        this.interstitialAd.setInterstitialVideoListener(new MintegralInterstitialListener(listener));
        this.interstitialAd.show();
    }
    @Override
    public void showRewarded(Activity activity, YbiAdapterResponseParameters parameters, YbiRewardedAdapterListener listener) {
        if( this.rewardedAd == null )
        {
            listener.onRewardedAdShowFailed(YbiException.NoContent);
            return;
        }
        this.rewardedAd.setRewardVideoListener(new MintegralRewardedListener(listener));
        this.rewardedAd.show();
    }
    @Override
    public void destroy() {

        // Drops the handler references only; later show calls report NoContent.
        this.interstitialAd = null;
        this.rewardedAd = null;
    }

    private void setUserConsent(Context context, boolean consent) {
        // Both SDK consent settings get the same value: 1 for consent, 0 otherwise.
        mBridgeSDK.setUserPrivateInfoType(context, "authority_consent_status", consent ? 1 : 0);
        mBridgeSDK.setConsentStatus(context, consent ? 1 : 0);
    }

    public static YbiException mapError(String errorMessage)
    {
         // Checks are substring matches tried in order, and the first hit wins; a null message
         // would throw. "EXCEPTION_UNIT_NOT_FOUND" also matches "EXCEPTION_UNIT_NOT_FOUND_IN_APP",
         // and both give IncorrectAdunit. For example, "EXCEPTION_TIMEOUT" gives TimeoutError, and
         // text matching none of the checks gives InternalError.
         if( errorMessage.contains("EXCEPTION_RETURN_EMPTY") )
         {
             return YbiException.NoContent;
         }
        if( errorMessage.contains("EXCEPTION_TIMEOUT") )
        {
            return YbiException.TimeoutError;
        }
        if( errorMessage.contains("EXCEPTION_UNIT_NOT_FOUND") )
        {
            return YbiException.IncorrectAdunit;
        }

        if( errorMessage.contains("EXCEPTION_UNIT_ID_EMPTY") )
        {
            return YbiException.IncorrectAdunit;
        }
        if( errorMessage.contains("EXCEPTION_UNIT_NOT_FOUND_IN_APP") )
        {
            return YbiException.IncorrectAdunit;
        }
        if( errorMessage.contains("EXCEPTION_UNIT_ADTYPE_ERROR") )
        {
            return YbiException.IncorrectAdunit;
        }

        // App id errors map to IncorrectAdunit, the same as the unit checks.
        if( errorMessage.contains("EXCEPTION_APP_ID_EMPTY") )
        {
            return YbiException.IncorrectAdunit;
        }
        if( errorMessage.contains("EXCEPTION_APP_NOT_FOUND") )
        {
            return YbiException.IncorrectAdunit;
        }

        return YbiException.InternalError;
    }

    static AdvertInfo mapAdInfo(MBridgeIds ids)
    {
        // The placement id comes from the SDK ids, and the currency code is fixed at "USD".
        return new AdvertInfo(null, null, "USD", ids.getPlacementId(), "Mintegral");
    }

    @Override
    public String getAdapterVersion() {
        return BuildConfig.BUILD_VERSION;
    }

    @Override
    public String getSdkVersion() {
        // A fixed string, not read from the SDK at runtime and separate from the adapter build
        // version.
        return "16.4.31";
    }

    @Override
    public String getName() {
        return "mintegral";
    }
}
