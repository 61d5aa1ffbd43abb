/*
 * Lets the user set the place used for prayer times, either from one fused-location fix or from a
 * typed name, both resolved through a Geocoder into coordinates, city and country. Both searches
 * end in onAddresses, which calls showLocation; that fills the latitude, longitude, city and
 * country fields, which Save writes to AppPreferences before rescheduling PrayerAlarm and leaving.
 * Until Save the result lives only in this fragment, so Cancel or back discard it. From API 33 the
 * geocoder answers through a listener whose result is posted to the view's thread; below that it
 * is called synchronously.
 */
package com.obvebex.ui.prayer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.obvebex.R;
import com.obvebex.binding.PrayerLocationBinding;
import com.obvebex.settings.AppPreferences;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Finds the location of the prayer times, from one device fix (then its city and country from
 * the geocoder) or from a typed place name, shows it with the device's time zone and the
 * calculation method, and saves it.
 */
public class LocationFragment extends Fragment implements View.OnClickListener {

    private PrayerLocationBinding binding;
    private AppPreferences preferences;
    private Geocoder geocoder;
    /**
     * Created on each automatic search and kept so onDestroyView can remove the callback.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    // The found place; null until one is found or saved.
    private Double latitude, longitude;
    private String city, country;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrayerLocationBinding.inflate(inflater);
        preferences = new AppPreferences(requireContext());
        geocoder = new Geocoder(requireContext());
        for (View v : new View[]{binding.backButton, binding.btnSearchAuto, binding.btnSearchManual, binding.btnSave, binding.btnCancel}) {
            v.setOnClickListener(this);
        }
        // Off: automatic search, on: search by name.
        binding.useTypeSwitch.setOnCheckedChangeListener((button, manual) -> {
            binding.btnSearchAuto.setVisibility(manual ? View.GONE : View.VISIBLE);
            binding.btnSearchManual.setVisibility(manual ? View.VISIBLE : View.GONE);
        });
        binding.btnSearchManual.setVisibility(View.GONE);

        TimeZone zone = TimeZone.getDefault();
        // The offset is taken at this instant, so daylight saving is included: -270 minutes gives
        // "GMT-04:30", 330 gives "GMT+05:30".
        int minutes = zone.getOffset(System.currentTimeMillis()) / 60000;
        binding.timezoneText.setText(zone.getID());
        binding.timezoneInfoText.setText(String.format(Locale.ENGLISH, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60));
        // The saved method index selects from prayer_methods and must lie within that array.
        binding.prayerTypeText.setText(getResources().getStringArray(R.array.prayer_methods)[preferences.getTypeCalculPrayerTimes()]);

        // A saved 0,0 counts as no location: nothing is shown and latitude stays null, so Save
        // needs a new search first.
        if (preferences.getLocationLatitude() != 0f || preferences.getLocationLongitude() != 0f) {
            showLocation(preferences.getLocationLatitude(), preferences.getLocationLongitude(), preferences.getLocationCity(), preferences.getLocationCountry());
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view identity; any other view registered above, back or cancel,
        // just navigates up.
        if (v == binding.btnSearchAuto) {
            searchAuto();
        } else if (v == binding.btnSearchManual) {
            EditText input = new EditText(requireContext());
            input.setHint(R.string.layout_hint_city);
            // The name comes from a plain EditText in an alert and is trimmed, so a name of only
            // spaces counts as empty.
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.layout_search_manual)
                    .setView(input)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> searchByName(input.getText().toString().trim()))
                    .setNegativeButton(R.string.layout_cancel, null)
                    .show();
        } else if (v == binding.btnSave) {
            // latitude and longitude are set together only in showLocation, so checking one is
            // enough; null means nothing was found or loaded.
            if (latitude == null) {
                showAlert(R.string.prayer_location_none);
                return;
            }
            // Saved before PrayerAlarm.schedule runs, since schedule reads the location from
            // preferences to pick the next alarm.
            preferences.setLocationLatitude(latitude.floatValue());
            preferences.setLocationLongitude(longitude.floatValue());
            preferences.setLocationCity(city);
            preferences.setLocationCountry(country);
            PrayerAlarm.schedule(requireContext());
            Navigation.findNavController(v).navigateUp();
        } else {
            // back and cancel
            Navigation.findNavController(v).navigateUp();
        }
    }

    /**
     * Permission, then the GPS check of the settings client, then one fix, then its place.
     */
    private void searchAuto() {
        // The permission is only checked, not requested; without it the user gets an alert and no
        // search starts.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showAlert(R.string.prayer_location_no_permission);
            return;
        }
        // The wait message stays until onAddresses hides the alert container or another alert
        // replaces it.
        showAlert(R.string.prayer_location_wait);
        // Both intervals come from integer resources.
        LocationRequest request = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(getResources().getInteger(R.integer.location_update_interval))
                .setFastestInterval(getResources().getInteger(R.integer.location_fastest_interval));
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // One fix is enough: later ones would replace a place found by name.
                fusedLocationClient.removeLocationUpdates(this);
                // Passing null as the name makes geocode look up the place of these coordinates.
                geocode(null, result.getLastLocation().getLatitude(), result.getLastLocation().getLongitude());
            }
        };
        // Updates start only after the settings check succeeds; on failure the GPS alert shows and
        // no request is made.
        LocationServices.getSettingsClient(requireActivity())
                .checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(request).build())
                .addOnSuccessListener(requireActivity(), response -> fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper()))
                .addOnFailureListener(requireActivity(), e -> showAlert(R.string.prayer_location_gps_off));
    }

    private void searchByName(String name) {
        // An empty name is reported as not found without calling the geocoder.
        if (name.isEmpty()) {
            showAlert(R.string.prayer_location_not_found);
        } else {
            // The 0,0 coordinates are not used on the name path: onAddresses takes them from the
            // found address.
            geocode(name, 0, 0);
        }
    }

    /**
     * Looks up the place of the coordinates (name null) or of the name; the answer comes back on
     * the main thread.
     */
    private void geocode(String name, double lat, double lng) {
        try {
            // Only API 33 and up has the listener overloads of the geocoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Geocoder.GeocodeListener listener = new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(@NonNull List<Address> addresses) {
                        // post moves the answer onto the view's thread before the binding is
                        // touched.
                        binding.getRoot().post(() -> onAddresses(addresses, name, lat, lng));
                    }

                    @Override
                    public void onError(String message) {
                        // An error takes the same path as a lookup with no result.
                        binding.getRoot().post(() -> onAddresses(null, name, lat, lng));
                    }
                };
                if (name == null) {
                    // At most one result is asked for, since only the first is used.
                    geocoder.getFromLocation(lat, lng, 1, listener);
                } else {
                    geocoder.getFromLocationName(name, 1, listener);
                }
            } else {
                // Below API 33 the blocking lookup runs on the calling thread and its list goes
                // straight to onAddresses.
                onAddresses(name == null ? geocoder.getFromLocation(lat, lng, 1) : geocoder.getFromLocationName(name, 1), name, lat, lng);
            }
        } catch (IOException e) {
            // An IOException, such as no network or no geocoder service, goes through the
            // no-result path too.
            onAddresses(null, name, lat, lng);
        }
    }

    /**
     * A fix keeps its coordinates even without a place; a name without a place changes nothing.
     */
    private void onAddresses(List<Address> addresses, String name, double lat, double lng) {
        // A null or empty list both become no address.
        Address address = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        if (name != null) {
            // A name result must carry coordinates; without them the fields keep any earlier
            // result.
            if (address == null || !address.hasLatitude()) {
                showAlert(R.string.prayer_location_not_found);
                return;
            }
            lat = address.getLatitude();
            lng = address.getLongitude();
        }
        // Hides any alert, including the wait message from searchAuto.
        binding.containerAlert.setVisibility(View.GONE);
        // A missing locality or country becomes an empty string, so a fix the geocoder cannot
        // place still keeps its numbers with a blank city and country.
        showLocation(lat, lng, address == null || address.getLocality() == null ? "" : address.getLocality(),
                address == null || address.getCountryName() == null ? "" : address.getCountryName());
    }

    private void showLocation(double lat, double lng, String city, String country) {
        latitude = lat;
        longitude = lng;
        this.city = city;
        this.country = country;
        // The English locale keeps "." as the decimal separator on any device, and grouping is
        // off: 48.8566138 shows as 48.856614 and -0.5 as -0.5.
        NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
        formatter.setMaximumFractionDigits(6);
        formatter.setGroupingUsed(false);
        binding.latitudeText.setText(formatter.format(lat));
        binding.longitudeText.setText(formatter.format(lng));
        binding.locationText.setText(city);
        binding.countryText.setText(country);
    }

    /**
     * The alert container stays visible until onAddresses hides it.
     */
    private void showAlert(int message) {
        binding.alertText.setText(message);
        binding.containerAlert.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is null when no automatic search ran; removing the callback stops a fix
        // arriving after the view is gone and touching the binding.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }
}
