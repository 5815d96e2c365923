/*
 * Plays both the mediation host and the app: it hands parameters to adapters and receives every
 * adapter, AdManager and Yandex app-open callback, turning each into a text line in one list.
 * take() idles the main looper first so posted callbacks land, then returns and clears the lines,
 * so each caller sees only what happened since the previous take. Interstitial and rewarded
 * callbacks record the same words, so a test tells them apart only by order.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LifecycleDispatcher;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.garrera.ads.common.AdvertInfo;
import me.garrera.ads.common.ExternalInfo;
import me.garrera.ads.common.YbiAdapterInitializationListener;
import me.garrera.ads.common.YbiAdapterInitializationParameters;
import me.garrera.ads.common.YbiAdapterResponseParameters;
import me.garrera.ads.common.YbiException;
import me.garrera.ads.common.YbiInterstitialAdapterListener;
import me.garrera.ads.common.YbiRewardedAdapterListener;
import zaldalio.fly.santa.ads.InterstitialAd;
import zaldalio.fly.santa.ads.RewardedAd;

/**
 * The hosts' part, for the example and the tests: the parameters that a mediation host hands to an
 * adapter, and the listeners of the host and of the app, which record each event as a line.
 */
public class Host implements YbiAdapterInitializationParameters, YbiAdapterResponseParameters,
        YbiAdapterInitializationListener, YbiInterstitialAdapterListener, YbiRewardedAdapterListener,
        InterstitialAd.OnInterstitialAdListener, RewardedAd.OnRewardedAdListener, AppOpenAdEventListener {

    /**
     * Public and mutable so tests can put keys before initialize; getServerParameters returns this
     * same map, so later puts reach the next initialize.
     */
    public final Map<String, Object> serverParameters = new HashMap<>();
    /**
     * Null until a test sets it; the adapters report AuthError for a null unit id.
     */
    public String adUnitId;
    public String placementId;
    /**
     * Filled in call order and emptied by take().
     */
    private final List<String> events = new ArrayList<>();

    /** Runs what is posted to the main looper, then hands over the events recorded since the last call. */
    public List<String> take() {
        // Without this idle, callbacks posted to the main looper would not be recorded yet and
        // would turn up under a later take.
        shadowOf(Looper.getMainLooper()).idle();
        // Copied before clearing, so the returned list stays unchanged by later events.
        List<String> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }

    /** What androidx.startup's ProcessLifecycleInitializer does when an app's merged manifest lists it. */
    public static void startProcessLifecycle(Application app) {
        // The same order as the startup initializer: the dispatcher first, then the owner.
        LifecycleDispatcher.init(app);
        ProcessLifecycleOwner.init$lifecycle_process_release(app);
    }

    private void add(String event, AdvertInfo info) {
        // Null parts print as "null": a Yandex load gives "loaded Yandex null null", a Mintegral
        // one "loaded Mintegral USD placement".
        events.add(event + " " + info.getNetworkName() + " " + info.getCurrency() + " " + info.getPlacementId());
    }

    private void add(String event, YbiException error, ExternalInfo externalInfo) {
        // ExternalInfo is appended only when present, as its map's text, e.g. "load failed
        // TimeoutError {…}"; without it the line is just "load failed AuthError".
        events.add(event + " " + error + (externalInfo == null ? "" : " " + externalInfo.getInfo()));
    }

    @Override public Map<String, ?> getServerParameters() { return serverParameters; }
    /**
     * Consent is always granted, so YandexAdapter sets the SDK's consent to true on every
     * initialize and load.
     */
    @Override public boolean hasUserConsent() { return true; }
    @Override public String getAdUnitId() { return adUnitId; }
    @Override public String getThirdPartyAdPlacementId() { return placementId; }

    @Override public void onInitializationFinished() { events.add("initialized"); }
    @Override public void onInitializationFailed(YbiException error) { add("initialization failed", error, null); }

    @Override public void onInterstitialAdLoaded(AdvertInfo info) { add("loaded", info); }
    @Override public void onInterstitialAdLoadFailed(YbiException error, ExternalInfo info) { add("load failed", error, info); }
    @Override public void onInterstitialAdShown(AdvertInfo info) { add("shown", info); }
    @Override public void onInterstitialAdShowFailed(YbiException error) { add("show failed", error, null); }
    @Override public void onInterstitialClicked(AdvertInfo info) { add("clicked", info); }
    @Override public void onInterstitialAdClosed() { events.add("closed"); }

    @Override public void onRewardedAdLoaded(AdvertInfo info) { add("loaded", info); }
    @Override public void onRewardedAdLoadFailed(YbiException error, ExternalInfo info) { add("load failed", error, info); }
    @Override public void onRewardedAdShown(AdvertInfo info) { add("shown", info); }
    @Override public void onRewardedAdShowFailed(YbiException error) { add("show failed", error, null); }
    @Override public void onRewardedClicked(AdvertInfo info) { add("clicked", info); }
    @Override public void onRewardedAdFinished() { events.add("finished"); }
    @Override public void onRewardedAdClosed() { events.add("closed"); }

    /**
     * Lines from the app's ad classes print their flags and the exception message as given.
     */
    @Override public void onInterstitialAdShowed() { events.add("showed"); }
    @Override public void onInterstitialAdClosed(boolean isAdWaiting) { events.add("closed " + isAdWaiting); }
    @Override public void onInterstitialAdFailed(Exception exception) { events.add("failed " + exception.getMessage()); }

    @Override public void onRewardedAdShowed() { events.add("showed"); }
    @Override public void onRewardedAdClosed(boolean isAdWaiting) { events.add("closed " + isAdWaiting); }
    @Override public void onRewardedAdFailed(Exception exception) { events.add("failed " + exception.getMessage()); }
    @Override public void onRewardedAdReward(boolean isReward) { events.add("reward " + isReward); }

    /**
     * App-open lines carry a prefix so they stand apart from the interstitial and rewarded lines,
     * which share words such as shown.
     */
    @Override public void onAdShown() { events.add("app-open shown"); }
    @Override public void onAdFailedToShow(AdError adError) { events.add("app-open failed " + adError.getDescription()); }
    @Override public void onAdDismissed() { events.add("app-open dismissed"); }
    @Override public void onAdClicked() { events.add("app-open clicked"); }
    /**
     * Impressions are not recorded, so they never appear in take()'s lines.
     */
    @Override public void onAdImpression(ImpressionData impressionData) { }
}
