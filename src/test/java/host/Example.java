/*
 * Drives each adapter and the app's AdManager under Robolectric and prints every call, followed by
 * the events Host recorded for it. print() drains Host.take(), which idles the main looper first,
 * so events posted by an adapter or SDK appear under the call that caused them. The run takes each
 * adapter through initialize and the interstitial and rewarded load and show, then two deliberate
 * mistakes. It then covers AdManager's ad types and the app-open path with a trip to the
 * background and back, and ends with the layout loader and the Mintegral volume broadcast. One
 * Host serves as parameters and every listener throughout, so its fields carry over between steps.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.mbridge.msdk.mbsignalcommon.mraid.VolumeObserver;
import com.mbridge.msdk.video.bt.module.MBTempContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

import me.garrera.ads.common.YbiBaseMediationAdapter;
import me.garrera.ads.networks.garrera.GarreraAdapter;
import me.garrera.ads.networks.mintegral.MintegralAdapter;
import me.garrera.ads.networks.yandex.YandexAdapter;
import ui.ActivityLayoutLoader;
import zaldalio.fly.santa.ads.AdManager;

/**
 * The example: does the part of the mediation host, of the app and of the Mintegral SDK's container,
 * and prints each call with the events that came back. Started by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Parameters and listener for every call below; each print drains what it recorded.
     */
    private final Host host = new Host();
    private Activity activity;

    /**
     * Call this right after each call so the drained events are listed under it; an event that
     * fires later shows under a later call.
     */
    private void print(String call) {
        System.out.println(call);
        for (String event : host.take()) {
            System.out.println("    -> " + event);
        }
    }

    private void runAdapter(YbiBaseMediationAdapter adapter, Map<String, Object> serverParameters) {
        System.out.println("== " + adapter.getName() + " adapter " + adapter.getAdapterVersion() + ", SDK " + adapter.getSdkVersion());
        // Cleared first so keys don't carry over between adapters; otherwise Mintegral's app id
        // and key would still be present during Garrera's run.
        host.serverParameters.clear();
        host.serverParameters.putAll(serverParameters);
        // Both ids are set again for each adapter, so every run starts from the same values.
        host.adUnitId = "unit-1";
        host.placementId = "placement-1";
        adapter.initialize(activity, host, host);
        print("initialize " + serverParameters);
        adapter.loadInterstitial(activity, host, host);
        print("loadInterstitial");
        adapter.showInterstitial(activity, host, host);
        print("showInterstitial");
        adapter.loadRewarded(activity, host, host);
        print("loadRewarded");
        adapter.showRewarded(activity, host, host);
        print("showRewarded");
    }

    @Test
    public void run() {
        // Done before the activity is built, because nothing runs androidx.startup here and the
        // background step below needs process lifecycle events.
        Host.startProcessLifecycle(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so it is in the foreground
        // for the shows.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();

        runAdapter(new MintegralAdapter(), Map.of("mintegralAppID", "app-1", "mintegralApiKey", "key-1"));
        runAdapter(new GarreraAdapter(), Map.of("garreraPublisherID", "publisher-1"));
        // Empty server parameters, since YandexAdapter never reads them.
        runAdapter(new YandexAdapter(), Map.of());
        System.out.println("== mistakes");
        // The map was left empty by the Yandex run, so this is its only key; adUnitId stays
        // "unit-1".
        host.serverParameters.put("garreraPublisherID", "");
        new GarreraAdapter().initialize(activity, host, host);
        print("garrera initialize with an empty publisher id");
        // A fresh adapter has no loaded ad, so this shows the show-before-load error, which the
        // tests expect as NoContent.
        new MintegralAdapter().showRewarded(activity, host, host);
        print("mintegral showRewarded before a load");

        System.out.println("== AdManager");
        AdManager manager = AdManager.getInstance();
        manager.loadInterstitialAd(activity, AdManager.INTERSTITIAL_TYPE, AdManager.PLATFORM_YANDEX, host);
        print("loadInterstitialAd(Yandex)");
        manager.loadRewardedAd(activity, AdManager.REWARDED_TYPE, AdManager.PLATFORM_YANDEX, host);
        print("loadRewardedAd(Yandex)");
        manager.loadInterstitialAd(activity, AdManager.INTERSTITIAL_TYPE, 7, host);
        print("loadInterstitialAd(platform 7)");
        manager.initAppOpenAd(activity);
        manager.loadAdOpenAd(activity, host);
        print("initAppOpenAd, loadAdOpenAd");
        System.out.println("appOpenAdLoaded() = " + manager.appOpenAdLoaded());
        controller.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a delay shorter than a second, so the
        // looper is advanced by one second to let that event fire before the print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print("the app goes to the background");
        // Brings the activity back to the foreground; the next print drains whatever the return
        // posted.
        controller.start().resume();
        print("the app comes back to the foreground");
        System.out.println("getAdIdByType(Yandex, rewarded) = " + manager.getAdIdByType(AdManager.PLATFORM_YANDEX, AdManager.REWARDED_TYPE));
        System.out.println("getAdIdByType(Yandex, 2) = " + manager.getAdIdByType(AdManager.PLATFORM_YANDEX, 2));
        System.out.println("getAdIdByType(Yabby, 2) = " + manager.getAdIdByType(AdManager.PLATFORM_YABBY, 2));

        System.out.println("== ActivityLayoutLoader.inflateLayout(android.R.layout.simple_list_item_1)");
        // The callback prints the view's class and whether it runs on the main looper's thread;
        // under Robolectric the test thread is that thread.
        new ActivityLayoutLoader().inflateLayout(activity, android.R.layout.simple_list_item_1, view -> System.out.println(
                "    -> callback got a " + view.getClass().getSimpleName() + ", on the UI thread: " + Looper.getMainLooper().isCurrentThread()));

        System.out.println("== Mintegral: system volume set to 7, VOLUME_CHANGED_ACTION broadcast");
        // The same setup as VolumeChangeListenerTest, but the volumes are printed instead of
        // asserted.
        MBTempContainer mraid = new MBTempContainer(activity, new MBTempContainer.Campaign("<mraid/>"));
        MBTempContainer video = new MBTempContainer(activity, new MBTempContainer.Campaign(""));
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        activity.sendBroadcast(new Intent(VolumeObserver.VOLUME_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("    -> end card of the MRAID campaign: " + mraid.playerView.getH5EndCardView().getVolume()
                + ", of the video campaign: " + video.playerView.getH5EndCardView().getVolume());
    }
}
