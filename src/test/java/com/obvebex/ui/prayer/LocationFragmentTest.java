package com.obvebex.ui.prayer;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvebex.R;
import com.obvebex.settings.AppPreferences;
import com.obvebex.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

import static com.obvebex.ui.start.StartFragmentTest.cell;
import static com.obvebex.ui.start.StartFragmentTest.grantLocation;
import static com.obvebex.ui.start.StartFragmentTest.grid;
import static com.obvebex.ui.start.StartFragmentTest.launch;
import static com.obvebex.ui.start.StartFragmentTest.nav;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);
    private StartActivity activity;

    /** Home, then Prayer times: with no location saved it opens the location screen. */
    private Geocoder open(String city, String country, double lat, double lng) {
        activity = launch();
        cell(grid(activity), app.getString(R.string.main_action_prayer_times)).performClick();
        idle();
        assertEquals(R.id.locationFragment, nav(activity).getCurrentDestination().getId());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        Geocoder geocoder = ReflectionHelpers.getField(fragment, "geocoder");
        Address address = new Address(Locale.ENGLISH);
        address.setLocality(city);
        address.setCountryName(country);
        address.setLatitude(lat);
        address.setLongitude(lng);
        shadowOf(geocoder).setFromLocation(city == null ? Collections.emptyList() : Collections.singletonList(address));
        return geocoder;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void searchName(String name) {
        click(R.id.switch_use_type);
        click(R.id.btn_search_manual);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void autoFixInRabatShowsThePlaceAndSaveReturnsHome() {
        grantLocation();
        open("Rabat", "Morocco", 34.02, -6.83);
        assertEquals(app.getResources().getStringArray(R.array.prayer_methods)[3], text(R.id.tv_prayer_type));
        click(R.id.btn_search_auto);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_alert).getVisibility());
        assertEquals(app.getString(R.string.prayer_location_wait), text(R.id.tv_alert));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.02);
        fix.setLongitude(-6.83);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.container_alert).getVisibility());
        assertEquals("34.02", text(R.id.tv_latitude));
        assertEquals("-6.83", text(R.id.tv_longitude));
        assertEquals("Rabat", text(R.id.tv_location));
        assertEquals("Morocco", text(R.id.tv_country));

        click(R.id.btn_save);
        assertEquals(R.id.startFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("RABAT", text(R.id.tv_location));
        assertEquals(34.02f, prefs.getLocationLatitude(), 0f);
        assertEquals(-6.83f, prefs.getLocationLongitude(), 0f);
        assertEquals("Morocco", prefs.getLocationCountry());
    }

    @Test
    public void manualSearchShowsParisAndCancelSavesNothing() {
        grantLocation();
        open("Paris", "France", 48.8566, 2.3522);
        searchName("Paris");
        assertEquals("48.8566", text(R.id.tv_latitude));
        assertEquals("Paris", text(R.id.tv_location));
        assertEquals("France", text(R.id.tv_country));
        click(R.id.btn_cancel);
        assertEquals(R.id.startFragment, nav(activity).getCurrentDestination().getId());
        assertEquals(0f, prefs.getLocationLatitude(), 0f);
    }

    @Test
    public void emptyOrUnknownNameShowsTheAlertAndSavesNothing() {
        grantLocation();
        open(null, null, 0, 0);
        searchName("");
        assertEquals(app.getString(R.string.prayer_location_not_found), text(R.id.tv_alert));
        searchName("Nowhere");
        assertEquals(app.getString(R.string.prayer_location_not_found), text(R.id.tv_alert));
        assertEquals("", text(R.id.tv_location));
        click(R.id.btn_save);
        assertEquals(app.getString(R.string.prayer_location_none), text(R.id.tv_alert));
        assertEquals(R.id.locationFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("", prefs.getLocationCity());
    }

    @Test
    public void gpsOffOrNoPermissionSaysSo() {
        grantLocation();
        open(null, null, 0, 0);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(R.id.btn_search_auto);
        assertEquals(app.getString(R.string.prayer_location_gps_off), text(R.id.tv_alert));

        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        click(R.id.btn_search_auto);
        assertEquals(app.getString(R.string.prayer_location_no_permission), text(R.id.tv_alert));
    }
}
