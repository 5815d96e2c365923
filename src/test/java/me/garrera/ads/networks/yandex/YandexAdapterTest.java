/*
 * Drives the Yandex adapter through initialize, load and show, with one Host passed as both
 * listener arguments, and checks the events that Host records and that take reads. It also checks
 * how mapError converts SDK request errors. Each take is expected to hold only the events since
 * the previous take. JUnit builds a new instance for each test, so every test gets its own
 * activity, adapter and host.
 */
package me.garrera.ads.networks.yandex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdRequestError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Host;
import me.garrera.ads.common.YbiException;

@RunWith(RobolectricTestRunner.class)
public class YandexAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final YandexAdapter adapter = new YandexAdapter();
    private final Host host = new Host();

    @Test
    public void initializes() {
        adapter.initialize(activity, host, host);
        assertEquals(List.of("initialized"), host.take());
        assertTrue(adapter.isInitialized());
        assertEquals(List.of("yandex", "1.2.0"), List.of(adapter.getName(), adapter.getAdapterVersion()));
    }

    @Test
    public void loadsAndShowsAnInterstitialOnce() {
        host.adUnitId = "R-M-1";
        adapter.loadInterstitial(activity, host, host);
        assertEquals(List.of("loaded Yandex null null"), host.take());

        // The same loaded interstitial is shown twice. The first show is expected to report shown
        // and then closed, and the second to fail with InternalError instead of showing again.
        adapter.showInterstitial(activity, host, host);
        adapter.showInterstitial(activity, host, host);
        assertEquals(List.of("shown Yandex null null", "closed", "show failed InternalError"), host.take());
    }

    @Test
    public void loadsAndShowsARewardedAd() {
        host.adUnitId = "R-M-2";
        adapter.loadRewarded(activity, host, host);
        adapter.showRewarded(activity, host, host);
        // The NoContent failure is expected ahead of the load event, so a show made before the
        // load has reported fails rather than waiting for the load.
        assertEquals(List.of("show failed NoContent", "loaded Yandex null null"), host.take());

        adapter.showRewarded(activity, host, host);
        assertEquals(List.of("shown Yandex null null", "finished", "closed"), host.take());
    }

    @Test
    public void loadErrors() {
        // This load uses the id that Host starts with and is expected to fail as AuthError, a
        // result outside the four codes that mapError is checked on; the empty id then gives
        // IncorrectAdunit.
        adapter.loadInterstitial(activity, host, host);
        host.adUnitId = "";
        adapter.loadRewarded(activity, host, host);
        assertEquals(List.of("load failed AuthError", "load failed IncorrectAdunit"), host.take());
    }

    @Test
    public void mapsErrorCodes() {
        assertEquals(YbiException.NoContent, YandexAdapter.mapError(new AdRequestError(AdRequestError.Code.NO_FILL, "")));
        assertEquals(YbiException.IncorrectAdunit, YandexAdapter.mapError(new AdRequestError(AdRequestError.Code.INVALID_REQUEST, "")));
        assertEquals(YbiException.TimeoutError, YandexAdapter.mapError(new AdRequestError(AdRequestError.Code.NETWORK_ERROR, "")));
        assertEquals(YbiException.InternalError, YandexAdapter.mapError(new AdRequestError(AdRequestError.Code.INTERNAL_ERROR, "")));
    }
}
