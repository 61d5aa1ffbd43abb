/*
 * Runs the nearby-mosques screen against a stub server started as a separate java process on a
 * local port, which serves data copied into target so that each test can alter its config. The
 * process is started once and kept in a static field across tests; a test that stops it leaves the
 * field null, so the next setUp starts a new one. Results come back from another process in real
 * time, so fix() idles the main looper in a polling loop until a final status appears. Each test
 * grants location and turns GPS on unless it changes that itself.
 */
package com.obvebex.ui.nearby;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obvebex.R;
import com.obvebex.ui.start.StartActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import static com.obvebex.ui.start.StartFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The nearby screen against the local server stubs/nearby-server, run as a child process. */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {
    /**
     * DATA holds the stub's data files and is only read; DIR is the copy the server is pointed at
     * and the tests rewrite.
     */
    private static final Path DATA = Path.of("stubs/nearby-server/data"), DIR = Path.of("target/nearby-data");
    private static Process server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Restores mosques.json, and through config() with no pairs an unchanged config, before
        // every test, so edits from one test never reach the next.
        Files.copy(DATA.resolve("mosques.json"), Files.createDirectories(DIR).resolve("mosques.json"), StandardCopyOption.REPLACE_EXISTING);
        config();
        if (server == null) {
            // Single-file launch of the stub with the port and the data folder as arguments; its
            // output goes to a log under target.
            server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/nearby-server/NearbyServer.java", "8089", DIR.toString())
                    .redirectOutput(new File("target/nearby-server.log")).redirectErrorStream(true).start();
            // Polls the port every 100 ms until a connection succeeds, giving up after about 300
            // tries, roughly 30 s.
            for (int i = 0; ; i++) {
                try (Socket ignored = new Socket("127.0.0.1", 8089)) {
                    break;
                } catch (Exception e) {
                    if (i > 300) throw e;
                    Thread.sleep(100);
                }
            }
        }
        grantLocation();
        gps(true);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.destroy();
        // Cleared so that the next setUp, if any, starts a fresh server.
        server = null;
    }

    /** Writes the data folder's config with the given values replaced. */
    private static void config(String... fromTo) throws Exception {
        String config = Files.readString(DATA.resolve("config.json"));
        // Pairs are read as from, to; String.replace changes every occurrence, so replacing false
        // with true flips every false in the file.
        for (int i = 0; i < fromTo.length; i += 2) config = config.replace(fromTo[i], fromTo[i + 1]);
        Files.writeString(DIR.resolve("config.json"), config);
    }

    private String s(int id) {
        return app.getString(id);
    }

    private void gps(boolean on) {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static StartActivity openNearby() {
        StartActivity activity = open(R.string.main_action_nearby);
        assertEquals(R.id.nearbyFragment, at(activity));
        return activity;
    }

    private static GoogleMap map(StartActivity activity) {
        // A one-element array lets the callback hand the map out, and idle() runs the callback
        // before it is read.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) shown(activity).getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    /** Taps retry unless first, simulates a fix and idles until the search's status replaces the wait message. */
    private String fix(StartActivity activity, boolean retry, double lat, double lng) throws Exception {
        if (retry) tap(activity, R.id.btn_retry);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        List<String> waits = List.of(s(R.string.nearby_warn_please_wait_gps), s(R.string.nearby_warn_please_wait_db));
        // Idles every 20 ms while either wait message shows, for at most 10 s of real time, then
        // returns whatever status is showing.
        for (long end = System.currentTimeMillis() + 10000; waits.contains(text(activity, R.id.tv_alert)) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
        return text(activity, R.id.tv_alert);
    }

    @Test
    public void placesSearchMarksMosquesNearTheFix() throws Exception {
        StartActivity activity = openNearby();
        GoogleMap map = map(activity);
        assertTrue(map.isMyLocationEnabled());
        assertNotNull(map.getMapStyle());
        assertEquals(s(R.string.nearby_msg_go_to_mosque_google), fix(activity, false, 34.02, -6.83));
        List<MarkerOptions> markers = map.getMarkers(); // nearest first, all within 50 km
        assertEquals(7, markers.size());
        assertEquals(s(R.string.nearby_my_location), markers.get(0).getTitle());
        assertEquals("Grand Mosque of Rabat", markers.get(1).getTitle());
        assertEquals(new LatLng(34.0246, -6.8357), markers.get(1).getPosition());
        assertNotNull(markers.get(1).getIcon());
        // The camera centers on the fix, and a successful download raises the data-updated toast.
        assertEquals(new LatLng(34.02, -6.83), map.getCameraTarget());
        assertEquals(s(R.string.nearby_warn_data_updated_successfully), ShadowToast.getTextOfLatestToast());

        // At 0, 0 nothing is found and only the user's own marker is left.
        assertEquals(s(R.string.nearby_error_no_result), fix(activity, true, 0, 0));
        assertEquals(1, map.getMarkers().size());
        config("local-places-key", "wrong-key");
        // With the key changed in the config, the search ends as an invalid request.
        assertEquals(s(R.string.nearby_error_invalid_request), fix(activity, true, 34.02, -6.83));
    }

    @Test
    public void foursquareSearchKeepsToItsRadius() throws Exception {
        config("false", "true"); // use_only_foursquare
        StartActivity activity = openNearby();
        GoogleMap map = map(activity);
        assertEquals(s(R.string.nearby_msg_go_to_mosque_foursquare), fix(activity, false, 34.02, -6.83));
        // One marker fewer than the Places search: the 10 km radius leaves out one mosque.
        assertEquals(6, map.getMarkers().size()); // within 10 km
        assertEquals("Grand Mosque of Rabat", map.getMarkers().get(1).getTitle());

        assertEquals(s(R.string.nearby_error_no_result), fix(activity, true, 33.80, -7.00));
        // Both pairs apply to the unchanged config, so Foursquare-only stays on and the secret
        // changes.
        config("false", "true", "local-foursquare-secret", "wrong-secret");
        assertEquals(s(R.string.nearby_error_invalid_request), fix(activity, true, 34.02, -6.83));
    }

    @Test
    public void retryBeforeAFixThenLeavingLeavesNoListener() {
        StartActivity activity = openNearby();
        map(activity);
        tap(activity, R.id.btn_retry);
        tap(activity, R.id.ib_back);
        assertEquals(R.id.startFragment, at(activity));
        // Leaving after a retry with no fix must leave no location listener registered.
        assertTrue(shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void gpsOffAsksForLocationSettings() throws Exception {
        gps(false);
        StartActivity activity = openNearby();
        var asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, asked.intent.getAction());
        // Cancelling the settings screen sends the user back home.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(R.id.startFragment, at(activity));

        activity = openNearby();
        asked = shadowOf(activity).getNextStartedActivityForResult();
        gps(true);
        // Turning GPS on before the OK result lets the search go ahead.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(s(R.string.nearby_msg_go_to_mosque_google), fix(activity, false, 34.02, -6.83));
    }

    @Test
    public void serverDownShowsLoadError() throws Exception {
        Process running = server;
        // waitFor makes sure the process has exited before the search, and the screen must then
        // report a load error.
        stopServer();
        running.waitFor();
        assertEquals(s(R.string.nearby_error_load_db), fix(openNearby(), false, 34.02, -6.83));
    }
}
