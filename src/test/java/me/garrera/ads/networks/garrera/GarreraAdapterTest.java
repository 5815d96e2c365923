/*
 * Runs GarreraAdapter under Robolectric with Host as parameters and listener, and compares the
 * event lines Host records. Each test gets its own activity, adapter and host. The initialize()
 * helper puts a publisher id and starts the adapter, and its "initialized" line stays in the log
 * unless the test calls take() first. The cases cover a successful start, interstitial and
 * rewarded flows, the errors from an empty publisher id, a load before initialize and a show
 * before a load, request info on a failed load, and the mapping of error texts.
 */
package me.garrera.ads.networks.garrera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Host;
import me.garrera.ads.common.YbiException;

@RunWith(RobolectricTestRunner.class)
public class GarreraAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final GarreraAdapter adapter = new GarreraAdapter();
    private final Host host = new Host();

    private void initialize() {
        host.serverParameters.put("garreraPublisherID", "publisher");
        adapter.initialize(activity, host, host);
    }

    @Test
    public void initializesWithAPublisherId() {
        initialize();
        assertEquals(List.of("initialized"), host.take());
        assertTrue(adapter.isInitialized());
        assertEquals(List.of("garrera", "1.3.3", "1.3.3"),
                List.of(adapter.getName(), adapter.getAdapterVersion(), adapter.getSdkVersion()));
    }

    @Test
    public void loadsAndShowsAnInterstitial() {
        initialize();
        host.adUnitId = "unit";
        adapter.loadInterstitial(activity, host, host);
        adapter.showInterstitial(activity, host, host);
        // Load and show are both issued before any idle, and a single take() is expected to hold
        // all four events in order.
        assertEquals(List.of("initialized", "loaded Garrera RUB null", "shown Garrera RUB null", "closed"), host.take());
    }

    @Test
    public void loadsAndShowsARewardedAd() {
        initialize();
        host.adUnitId = "unit";
        adapter.loadRewarded(activity, host, host);
        adapter.showRewarded(activity, host, host);
        assertEquals(List.of("initialized", "loaded Garrera RUB null", "shown Garrera RUB null", "finished", "closed"),
                host.take());
    }

    @Test
    public void initializeLoadAndShowErrors() {
        // An empty publisher id fails initialization with AuthError; with the adapter not
        // initialized, a load of a valid unit then also fails with AuthError.
        host.serverParameters.put("garreraPublisherID", "");
        adapter.initialize(activity, host, host);
        host.adUnitId = "unit";
        adapter.loadInterstitial(activity, host, host);
        // No rewarded ad was loaded, so the show reports NoContent.
        adapter.showRewarded(activity, host, host);
        initialize();
        // Once initialized, an empty unit id also gives AuthError here, whereas YandexAdapter
        // passes an empty id on to its SDK.
        host.adUnitId = "";
        adapter.loadRewarded(activity, host, host);
        assertEquals(List.of("initialization failed AuthError", "load failed AuthError", "show failed NoContent",
                "initialized", "load failed AuthError"), host.take());
    }

    @Test
    public void loadFailureCarriesTheRequestInfo() {
        initialize();
        // Discards the "initialized" line so that get(0) below is the load failure.
        host.take();
        // With no active network the request fails, and its error text is expected to map to
        // TimeoutError.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.adUnitId = "unit";
        adapter.loadInterstitial(activity, host, host);

        String event = host.take().get(0);
        // The info map's text must hold a requestID of 36 hex digits and dashes, the length of a
        // UUID written out.
        assertTrue(event, event.matches("load failed TimeoutError \\{.*requestID=[-0-9a-f]{36}.*}"));
        // A key with no value appears in the map as null rather than being left out.
        assertTrue(event, event.contains("yandexRewardedUnitID=null"));
    }

    @Test
    public void mapsErrorTexts() {
        // The more specific text wins: the response-error message followed by "The request timed
        // out." gives TimeoutError, without it ServerError, and unknown text also falls to
        // ServerError.
        assertEquals(YbiException.IncorrectAdunit, GarreraAdapter.mapError("Incorrect unitID! UnitID is setup for different ad type."));
        assertEquals(YbiException.TimeoutError, GarreraAdapter.mapError("Error receiving a response. The request timed out."));
        assertEquals(YbiException.ServerError, GarreraAdapter.mapError("Error receiving a response."));
        assertEquals(YbiException.NoContent, GarreraAdapter.mapError("No content"));
        assertEquals(YbiException.ServerError, GarreraAdapter.mapError("other"));
    }
}
