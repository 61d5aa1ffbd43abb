package com.obvebex.ui.start;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.R;
import com.obvebex.adapter.main.action.ActionAdapter;
import com.obvebex.settings.AppPreferences;
import com.obvebex.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Launches the home activity. AndroidViewModelFactory keeps the first Application it is given
     * in a static field, so it is forgotten first: else a test's view models would read the
     * preferences of an earlier test.
     */
    public static StartActivity launch() {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static RecyclerView grid(StartActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.rv_actions);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    public static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    public static View cell(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText().toString().equals(title)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell " + title);
    }

    public static NavController nav(StartActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    @Test
    public void homeShowsNineActionsAndHijriDate() {
        StartActivity activity = launch();
        List<String> titles = titles(grid(activity));
        assertEquals(9, titles.size());
        assertEquals(app.getString(R.string.main_action_prayer_times), titles.get(0));
        assertEquals(app.getString(R.string.main_action_about), titles.get(8));
        TextView date = activity.findViewById(R.id.tv_date);
        assertTrue(date.getText().toString().matches("\\d\\d \\S.* \\d{4}"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_location).getVisibility());
    }

    @Test
    public void locationTextShowsCityOrCoordinates() {
        AppPreferences prefs = new AppPreferences(app);
        prefs.setLocationLatitude(34.02f);
        prefs.setLocationLongitude(-6.83f);
        TextView location = launch().findViewById(R.id.tv_location);
        assertEquals(View.VISIBLE, location.getVisibility());
        assertEquals("34.02 / -6.83", location.getText().toString());

        prefs.setLocationCity("Rabat");
        assertEquals("RABAT", ((TextView) launch().findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void deniedLocationDisablesPrayerActionsAndTapAsksAgain() {
        StartActivity activity = launch();
        Object firstRequest = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = grid(activity);
        View prayer = cell(grid, app.getString(R.string.main_action_prayer_times));
        assertEquals(0.5f, prayer.getAlpha(), 0.01);
        assertEquals(0.5f, cell(grid, app.getString(R.string.main_action_qibla)).getAlpha(), 0.01);
        assertEquals(0.5f, cell(grid, app.getString(R.string.main_action_nearby)).getAlpha(), 0.01);
        assertEquals(1f, cell(grid, app.getString(R.string.main_action_quran)).getAlpha(), 0.01);

        prayer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(firstRequest, shadowOf(activity).getLastRequestedPermission());
        assertEquals(R.id.startFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void dragReordersAndTheOrderSurvivesARestart() {
        grantLocation();
        StartActivity activity = launch();
        RecyclerView grid = grid(activity);
        ((ActionAdapter) grid.getAdapter()).onItemMove(1, 0);
        assertEquals("b1,a1,b2,c1,a2,d1,a3,b4,c2", new AppPreferences(app).getPositionDirection());

        List<String> titles = titles(grid(launch()));
        assertEquals(app.getString(R.string.main_action_quran), titles.get(0));
        assertEquals(app.getString(R.string.main_action_prayer_times), titles.get(1));
    }

    @Test
    public void tapOpensItsScreenAndSettingsOpensSettingsActivity() {
        grantLocation();
        StartActivity activity = launch();
        cell(grid(activity), app.getString(R.string.main_action_misbaha)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.misbahaFragment, nav(activity).getCurrentDestination().getId());

        activity = launch();
        activity.findViewById(R.id.btn_settings).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
