// Stand-in for the Garrera DSP SDK: loads and shows one interstitial, with no DSP server behind it.
// Like a real request, a load fails with a timeout while the device has no network.
package me.garrera.ads.dsp.presentation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import me.garrera.ads.dsp.common.RequestInfo;

public class GarreraInterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String publisherId;
    private final String unitId;
    private boolean userConsent;
    GarreraInterstitialCallbacks callbacks;
    private boolean loaded;

    public GarreraInterstitialAd(String publisherId, String unitId) {
        this.publisherId = publisherId;
        this.unitId = unitId;
    }

    public void setUserConsent(boolean userConsent) {
        this.userConsent = userConsent;
    }

    public void setCallbacks(GarreraInterstitialCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void load(Activity activity) {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        RequestInfo requestInfo = new RequestInfo(UUID.randomUUID().toString(), null, null, null, null, null);
        handler.post(() -> {
            if (network == null || !network.isConnected()) {
                callbacks.onAdFailedToLoad("Error receiving a response. The request timed out.", requestInfo);
                return;
            }
            loaded = true;
            callbacks.onAdLoaded();
        });
    }

    /** Reports shown, then closed; a show before a load finished fails. Each load shows once. */
    public void show() {
        handler.post(() -> {
            if (!loaded) {
                callbacks.onAdFailedToShow("No content to show.");
                return;
            }
            loaded = false;
            callbacks.onAdShown();
            onShown();
            callbacks.onAdClosed();
        });
    }

    void onShown() {
    }
}
