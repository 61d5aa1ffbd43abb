/*
 * Robolectric tests of the home screen, plus public static helpers that the other screen tests
 * import. launch forgets AndroidViewModelFactory's cached instance and builds a fresh
 * StartActivity. open taps a home cell by title, and tap, idle and laid click views, run the main
 * looper and lay views out so their rows exist. at and shown report the navigation destination and
 * the fragment on screen. The tests check the nine actions, the Hijri date and location labels,
 * disabled location actions after a denied permission, and a drag order that is saved and survives
 * a relaunch.
 */
package com.obvebex.ui.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.R;
import com.obvebex.adapter.main.action.ActionAdapter;
import com.obvebex.settings.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches home; AndroidViewModelFactory's static Application is forgotten first, else view models read an earlier test's preferences. */
    public static StartActivity launch() {
        // The factory keeps its instance in a static field across tests; clearing it makes the
        // next one take the current Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // setup() runs the activity through create, start and resume and makes it visible.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        return activity;
    }

    public static StartActivity open(int title) {
        StartActivity activity = launch();
        // Throws an AssertionError if the grid has no cell with that title.
        tap(cell(grid(activity), activity.getString(title)));
        return activity;
    }

    public static void idle() {
        // Runs all work already posted to the main looper, such as navigation and LiveData updates
        // started by a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view) {
        view.performClick();
        // Idling after each click lets the click's effects finish before the test reads the
        // screen.
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void grantLocation() {
        // Grants both fine and coarse location to the shadow application, so permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Lays the view out so that its rows exist. */
    public static <T extends View> T laid(T view, int height) {
        // Width is fixed at 1080 pixels; the height decides how many rows get created.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    public static RecyclerView grid(StartActivity activity) {
        return laid(activity.findViewById(R.id.rv_actions), 1920);
    }

    /**
     * Reads the TextView with that id in each laid-out child, in child order, so index i is child
     * i.
     */
    public static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    public static View cell(RecyclerView grid, String title) {
        // Indices of texts and getChildAt line up, so the matching text's index picks the cell.
        int i = texts(grid, R.id.tv_title).indexOf(title);
        if (i < 0) throw new AssertionError("no cell " + title);
        return grid.getChildAt(i);
    }

    public static NavController nav(StartActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    public static int at(StartActivity activity) {
        // Id of the navigation destination currently shown in the nav host.
        return nav(activity).getCurrentDestination().getId();
    }

    public static Fragment shown(StartActivity activity) {
        // The nav host's primary navigation fragment is the fragment now on screen, which gives a
        // ViewModelProvider that screen's view models.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeShowsNineActionsAndHijriDate() {
        StartActivity activity = launch();
        List<String> titles = texts(grid(activity), R.id.tv_title);
        assertEquals(9, titles.size());
        assertEquals(app.getString(R.string.main_action_prayer_times), titles.get(0));
        // Two digits, a space, a month word, a space and a four-digit year.
        assertTrue(text(activity, R.id.tv_date).matches("\\d\\d \\S.* \\d{4}"));
        // With no saved location the location label is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_location).getVisibility());
    }

    @Test
    public void locationTextShowsCityOrCoordinates() {
        AppPreferences prefs = new AppPreferences(app);
        prefs.setLocationLatitude(34.02f);
        prefs.setLocationLongitude(-6.83f);
        StartActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_location).getVisibility());
        // Without a city the coordinates show as latitude / longitude.
        assertEquals("34.02 / -6.83", text(activity, R.id.tv_location));

        prefs.setLocationCity("Rabat");
        // With a city saved the label shows it in capitals, after a relaunch.
        assertEquals("RABAT", text(launch(), R.id.tv_location));
    }

    @Test
    public void deniedLocationDisablesPrayerActionsAndTapAsksAgain() {
        StartActivity activity = launch();
        var first = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, first.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED; the result is reported with request code 1.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        idle();
        RecyclerView grid = grid(activity);
        for (int title : new int[]{R.string.main_action_prayer_times, R.string.main_action_qibla, R.string.main_action_nearby}) {
            // Prayer times, Qibla and nearby are dimmed to alpha 0.5 when location is denied,
            // while Quran stays fully opaque.
            assertEquals(0.5f, cell(grid, app.getString(title)).getAlpha(), 0.01);
        }
        assertEquals(1f, cell(grid, app.getString(R.string.main_action_quran)).getAlpha(), 0.01);

        tap(cell(grid, app.getString(R.string.main_action_prayer_times)));
        // A new permission request object is recorded, and the app stays on the home screen.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        assertEquals(R.id.startFragment, at(activity));
    }

    @Test
    public void dragReordersAndTheOrderSurvivesARestart() {
        grantLocation();
        ((ActionAdapter) grid(launch()).getAdapter()).onItemMove(1, 0);
        assertEquals("b1,a1,b2,c1,a2,d1,a3,b4,c2", new AppPreferences(app).getPositionDirection());

        // A fresh launch shows the order read back from preferences, with Quran before prayer
        // times.
        List<String> titles = texts(grid(launch()), R.id.tv_title);
        assertEquals(app.getString(R.string.main_action_quran), titles.get(0));
        assertEquals(app.getString(R.string.main_action_prayer_times), titles.get(1));
    }
}
