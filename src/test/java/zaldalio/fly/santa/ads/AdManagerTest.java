/*
 * Checks AdManager along its Yandex path, where each load call is expected to also show the ad and
 * to report showed, an optional reward, and then closed with a flag for whether a reward came. It
 * also checks how ad unit ids are picked by platform and block, and which failures unknown
 * platforms and blocks give. A last test checks that a loaded app-open ad shows when the process
 * returns to the foreground, until the ad is cleared. Host records the callbacks, which take
 * reads.
 */
package zaldalio.fly.santa.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final AdManager manager = AdManager.getInstance();
    private final Host host = new Host();

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void loadsAndShowsAYandexInterstitial() {
        manager.loadInterstitialAd(activity(), AdManager.INTERSTITIAL_TYPE, AdManager.PLATFORM_YANDEX, host);
        assertEquals(List.of("showed", "closed false"), host.take());
    }

    @Test
    public void loadsAndShowsARewardedAdWithItsReward() {
        manager.loadRewardedAd(activity(), AdManager.REWARDED_TYPE, AdManager.PLATFORM_YANDEX, host);
        assertEquals(List.of("showed", "reward true", "closed true"), host.take());
    }

    @Test
    public void otherPlatformsAndBlocks() {
        manager.loadInterstitialAd(activity(), AdManager.INTERSTITIAL_TYPE, host);
        manager.loadRewardedAd(activity(), AdManager.REWARDED_TYPE, host);
        manager.loadInterstitialAd(activity(), AdManager.INTERSTITIAL_TYPE, 7, host);
        manager.loadRewardedAd(activity(), AdManager.REWARDED_TYPE, 7, host);
        manager.loadInterstitialAd(activity(), 5, AdManager.PLATFORM_YANDEX, host);
        manager.loadRewardedAd(activity(), 5, AdManager.PLATFORM_YANDEX, host);
        // Six calls give four events. The two calls that name no platform record nothing here,
        // platform 7 fails as unknown, and block 5 on Yandex has no ad unit id, so its load fails
        // with code 2 and the loader's empty-id message.
        assertEquals(List.of("failed Unknown platform: 7", "failed Unknown platform: 7",
                "failed 2, Ad unit id is empty", "failed 2, Ad unit id is empty"), host.take());
    }

    @Test
    public void looksUpAdUnitIdsByPlatformAndBlock() {
        assertEquals("R-M-XXXXXXX-2", manager.getAdIdByType(AdManager.PLATFORM_YANDEX, AdManager.INTERSTITIAL_TYPE));
        assertEquals("R-M-XXXXXXX-1", manager.getAdIdByType(AdManager.PLATFORM_YANDEX, 2));
        assertEquals("R-M-XXXXXXX-3", manager.getAdIdByType(AdManager.PLATFORM_YANDEX, AdManager.REWARDED_TYPE));
        // Expected to read REWARDED_TYPE, which is the block of the lookup just before it.
        assertEquals(AdManager.REWARDED_TYPE, manager.getBlockAdType());

        assertEquals("", manager.getAdIdByType(-1));
        assertEquals(AdManager.PLATFORM_YABBY, manager.getPlatformAdType());
        // A platform constant can still have no id for a block, and a platform outside the
        // constants, such as 3, also gives null.
        assertNull(manager.getAdIdByType(AdManager.PLATFORM_YABBY, 2));
        assertNull(manager.getAdIdByType(3, AdManager.INTERSTITIAL_TYPE));
    }

    @Test
    public void appOpenAdIsShownWhenTheProcessComesToTheForegroundUntilCleared() {
        Host.startProcessLifecycle(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        manager.initAppOpenAd(controller.get());
        manager.loadAdOpenAd(controller.get(), host);
        // The second load call is expected to add no event, and loading alone records nothing
        // until the app comes back to the foreground.
        manager.loadAdOpenAd(controller.get(), host);
        assertEquals(List.of(), host.take());
        assertTrue(manager.appOpenAdLoaded());

        toBackgroundAndBack(controller);
        assertEquals(List.of("app-open shown", "app-open dismissed"), host.take());

        manager.clearAppOpenAd();
        assertFalse(manager.appOpenAdLoaded());
        toBackgroundAndBack(controller);
        assertEquals(List.of(), host.take());
    }

    private static void toBackgroundAndBack(ActivityController<Activity> controller) {
        controller.pause().stop();
        // Idling the main looper for a second lets work posted by the pause and stop run before
        // the activity starts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
    }
}
