/*
 * Drives the location picker that Prayer times opens while no location is saved, covering the GPS
 * fix, the manual name search and what saving or cancelling stores. The fragment's own Geocoder is
 * fetched by reflection and given one canned address, or none, so both search paths resolve to a
 * known place; the location fix comes from the shadow LocationManager. Preferences are read back
 * through AppPreferences to see what was saved.
 */
package com.obvebex.ui.prayer;

import android.app.AlertDialog;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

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

import static com.obvebex.ui.start.StartFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);
    /**
     * Set by openWith, which each test calls first.
     */
    private StartActivity activity;

    /** Home, then Prayer times: with no location saved it opens here; the geocoder answers with this place (none for a null city). */
    private void openWith(String city, String country, double lat, double lng) {
        grantLocation();
        activity = open(R.string.main_action_prayer_times);
        assertEquals(R.id.locationFragment, at(activity));
        Address address = new Address(Locale.ENGLISH);
        address.setLocality(city);
        address.setCountryName(country);
        address.setLatitude(lat);
        address.setLongitude(lng);
        // Reads the field named geocoder from the shown fragment by reflection, so renaming that
        // field breaks this helper.
        Geocoder geocoder = ReflectionHelpers.getField(shown(activity), "geocoder");
        // The geocoder's lookups then answer with this address, or with an empty list when city is
        // null.
        shadowOf(geocoder).setFromLocation(city == null ? Collections.emptyList() : Collections.singletonList(address));
    }

    private String field(int id) {
        return text(activity, id);
    }

    private void searchName(String name) {
        // Switches to manual mode first; the manual search button then opens a dialog whose view
        // is a single EditText.
        tap(activity, R.id.switch_use_type);
        tap(activity, R.id.btn_search_manual);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void autoFixInRabatShowsThePlaceAndSaveReturnsHome() {
        openWith("Rabat", "Morocco", 34.02, -6.83);
        // The default method's name is entry 3 of prayer_methods.
        assertEquals(app.getResources().getStringArray(R.array.prayer_methods)[3], field(R.id.tv_prayer_type));
        tap(activity, R.id.btn_search_auto);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_alert).getVisibility());
        assertEquals(app.getString(R.string.prayer_location_wait), field(R.id.tv_alert));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.02);
        fix.setLongitude(-6.83);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.container_alert).getVisibility());
        // The coordinates appear as the fix gave them, while city and country come from the
        // geocoder.
        assertEquals("34.02", field(R.id.tv_latitude));
        assertEquals("-6.83", field(R.id.tv_longitude));
        assertEquals("Rabat", field(R.id.tv_location));
        assertEquals("Morocco", field(R.id.tv_country));
        // a later fix elsewhere changes nothing: the updates stopped at the first
        fix.setLatitude(48.85);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
        assertEquals("34.02", field(R.id.tv_latitude));
        assertTrue(shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());

        tap(activity, R.id.btn_save);
        assertEquals(R.id.startFragment, at(activity));
        // The home screen shows the saved city in upper case.
        assertEquals("RABAT", field(R.id.tv_location));
        // A zero delta works because the same float literal was stored.
        assertEquals(34.02f, prefs.getLocationLatitude(), 0f);
        assertEquals(-6.83f, prefs.getLocationLongitude(), 0f);
        assertEquals("Morocco", prefs.getLocationCountry());
    }

    @Test
    public void manualSearchShowsParisAndCancelSavesNothing() {
        openWith("Paris", "France", 48.8566, 2.3522);
        searchName("Paris");
        assertEquals("48.8566", field(R.id.tv_latitude));
        assertEquals("Paris", field(R.id.tv_location));
        assertEquals("France", field(R.id.tv_country));
        tap(activity, R.id.btn_cancel);
        assertEquals(R.id.startFragment, at(activity));
        // 0 is what the preference holds when nothing was saved.
        assertEquals(0f, prefs.getLocationLatitude(), 0f);
    }

    @Test
    public void emptyOrUnknownNameShowsTheAlertAndSavesNothing() {
        openWith(null, null, 0, 0);
        // The geocoder has no address, so an empty name and an unknown one both end in not found.
        searchName("");
        assertEquals(app.getString(R.string.prayer_location_not_found), field(R.id.tv_alert));
        searchName("Nowhere");
        assertEquals(app.getString(R.string.prayer_location_not_found), field(R.id.tv_alert));
        assertEquals("", field(R.id.tv_location));
        tap(activity, R.id.btn_save);
        // Saving with no place found is refused: the alert changes and the screen stays.
        assertEquals(app.getString(R.string.prayer_location_none), field(R.id.tv_alert));
        assertEquals(R.id.locationFragment, at(activity));
        assertEquals("", prefs.getLocationCity());
    }

    @Test
    public void gpsOffOrNoPermissionSaysSo() {
        openWith(null, null, 0, 0);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        tap(activity, R.id.btn_search_auto);
        assertEquals(app.getString(R.string.prayer_location_gps_off), field(R.id.tv_alert));

        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        tap(activity, R.id.btn_search_auto);
        // GPS is still off here, so getting the permission message shows the permission check
        // comes before the GPS check.
        assertEquals(app.getString(R.string.prayer_location_no_permission), field(R.id.tv_alert));
    }
}
