/*
 * Runs MintegralAdapter under Robolectric with Host as parameters and listener, and compares the
 * recorded event lines. Unlike the Garrera tests, loads and shows here run without any initialize
 * call, and each step is checked with its own take(). The cases cover a start with app id and key,
 * the errors for a missing key or an empty app id, interstitial and rewarded flows,
 * show-before-load and bad-id errors, and the mapping of the SDK's error texts.
 */
package me.garrera.ads.networks.mintegral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Host;
import me.garrera.ads.common.YbiException;

@RunWith(RobolectricTestRunner.class)
public class MintegralAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MintegralAdapter adapter = new MintegralAdapter();
    private final Host host = new Host();

    @Test
    public void initializesWithAppIdAndKey() {
        host.serverParameters.put("mintegralAppID", "app");
        host.serverParameters.put("mintegralApiKey", "key");
        adapter.initialize(activity, host, host);

        assertEquals(List.of("initialized"), host.take());
        assertTrue(adapter.isInitialized());
        assertEquals(List.of("mintegral", "1.2.1", "16.4.31"),
                List.of(adapter.getName(), adapter.getAdapterVersion(), adapter.getSdkVersion()));
    }

    @Test
    public void initializeFailsWithoutKeyOrWithAnEmptyAppId() {
        host.serverParameters.put("mintegralAppID", "app");
        adapter.initialize(activity, host, host);
        // Only the app id is present, so the missing key gives AuthError.
        assertEquals(List.of("initialization failed AuthError"), host.take());

        // Now the key is present but the app id is empty, which gives IncorrectAdunit instead: an
        // empty value is told apart from a missing one.
        host.serverParameters.put("mintegralAppID", "");
        host.serverParameters.put("mintegralApiKey", "key");
        adapter.initialize(activity, host, host);
        assertEquals(List.of("initialization failed IncorrectAdunit"), host.take());
        // Neither failed attempt leaves the adapter initialized.
        assertFalse(adapter.isInitialized());
    }

    @Test
    public void loadsAndShowsAnInterstitial() {
        host.adUnitId = "unit";
        host.placementId = "placement";
        adapter.loadInterstitial(activity, host, host);
        // The line carries USD and the host's placement id, unlike Yandex, which reports only its
        // network name.
        assertEquals(List.of("loaded Mintegral USD placement"), host.take());

        adapter.showInterstitial(activity, host, host);
        assertEquals(List.of("shown Mintegral USD placement", "closed"), host.take());
    }

    @Test
    public void loadsAndShowsARewardedVideo() {
        host.adUnitId = "unit";
        host.placementId = "placement";
        adapter.loadRewarded(activity, host, host);
        assertEquals(List.of("loaded Mintegral USD placement"), host.take());

        adapter.showRewarded(activity, host, host);
        // A rewarded show adds finished between shown and closed.
        assertEquals(List.of("shown Mintegral USD placement", "finished", "closed"), host.take());
    }

    @Test
    public void loadAndShowErrors() {
        // Nothing is loaded yet, so both shows fail at once with NoContent.
        adapter.showInterstitial(activity, host, host);
        adapter.showRewarded(activity, host, host);
        assertEquals(List.of("show failed NoContent", "show failed NoContent"), host.take());

        host.adUnitId = "unit";
        // A unit id with a null placement fails with AuthError, and so does a null unit id with a
        // placement set: both ids are required.
        adapter.loadInterstitial(activity, host, host);
        host.placementId = "placement";
        host.adUnitId = null;
        adapter.loadRewarded(activity, host, host);
        assertEquals(List.of("load failed AuthError", "load failed AuthError"), host.take());

        host.adUnitId = "";
        // An empty unit id gives IncorrectAdunit, not AuthError, matching the empty app id case.
        adapter.loadRewarded(activity, host, host);
        assertEquals(List.of("load failed IncorrectAdunit"), host.take());
    }

    @Test
    public void mapsErrorTexts() {
        assertEquals(YbiException.NoContent, MintegralAdapter.mapError("EXCEPTION_RETURN_EMPTY"));
        // The known text is found inside a longer message, so a "load failed: " prefix still gives
        // TimeoutError; unknown text gives InternalError, where GarreraAdapter gives ServerError.
        assertEquals(YbiException.TimeoutError, MintegralAdapter.mapError("load failed: EXCEPTION_TIMEOUT"));
        assertEquals(YbiException.IncorrectAdunit, MintegralAdapter.mapError("EXCEPTION_UNIT_ADTYPE_ERROR"));
        assertEquals(YbiException.IncorrectAdunit, MintegralAdapter.mapError("EXCEPTION_APP_NOT_FOUND"));
        assertEquals(YbiException.InternalError, MintegralAdapter.mapError("something else"));
    }
}
