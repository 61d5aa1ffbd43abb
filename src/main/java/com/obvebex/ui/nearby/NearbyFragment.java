/*
 * Shows a map with the device's current position and markers for nearby mosques, plus a status
 * banner driven by numeric NearbyStatus codes. onCreateView checks Google Play services and asks
 * for the map asynchronously. onMapReady styles the map and, when location permission is held,
 * calls requestLocationUpdates. That method checks the location settings, and on success
 * startLocationUpdates registers a fused-location callback. Each fix marks the position, stops the
 * updates and hands the location to the activity-scoped NearbyViewModel, whose result LiveData is
 * parsed by handleNearbyResponse into markers and a status. If the settings need a resolution
 * dialog, its outcome returns through StartViewModel's activity-result LiveData under request code
 * 10103.
 */
package com.obvebex.ui.nearby;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obvebex.R;
import com.obvebex.binding.FragmentNearbyBinding;
import com.obvebex.model.ActivityResultData;
import com.obvebex.model.NearbyApiResponse;
import com.obvebex.model.NearbyStatus;
import com.obvebex.settings.CalendarTimeUtils;
import com.obvebex.ui.start.StartViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener of the back and retry buttons in onCreateView, and as the map's
 * ready callback through getMapAsync.
 */
public class NearbyFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Set in onCreateView; showStatus and the click handling dereference it, so they rely on the
     * view having been created.
     */
    private FragmentNearbyBinding binding;

    /**
     * Obtained from the activity's ViewModelProvider, so the last search result outlives this
     * fragment's view.
     */
    private NearbyViewModel viewModel;
    /**
     * The client and the callback below are replaced on every startLocationUpdates and kept so
     * that the current callback can be removed later.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Built in requestLocationUpdates and read by startLocationUpdates, which therefore has to run
     * after it.
     */
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Null until onMapReady; every marker step checks it, so results that arrive before the map is
     * ready show a status but no markers.
     */
    private GoogleMap map;

    // Exceptions of Request Location Settings.
    private void handleLocationException(Exception exception) {
        // Only the two settings codes below change the screen; any other status code falls through
        // and leaves the banner as it is.
        switch (((ApiException) exception).getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog so the user can enable the location settings.
                    ResolvableApiException rae = (ResolvableApiException) exception;
                    // The request code must equal the 10103 checked in
                    // handleLocationSettingsResult, which is where the dialog's outcome arrives.
                    rae.startResolutionForResult(requireActivity(), 10103);
                } catch (IntentSender.SendIntentException sie) {
                    // If the dialog can't be sent, the stack trace is printed and the current
                    // status stays on screen.
                    sie.printStackTrace();
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way
                // to fix the settings so we won't show the dialog.
                showStatus(new NearbyStatus(1307));
                break;
        }
    }

    // Result of NearbyApiResponse. it can be null.
    private void onNearbyResult(final NearbyApiResponse apiResponse) {
        // The ViewModel publishes null for a failed config load, a failed search or an unreadable
        // config, so each of these ends as code 1306, the load-database error text.
        if (apiResponse == null) {
            showStatus(new NearbyStatus(1306));
        } else {
            handleNearbyResponse(apiResponse);
        }
    }

    // The location permission, granted or refused.
    private void onLocationGrantedChanged(Boolean status) {
        // A refusal leaves this screen. A grant does nothing here, because location work starts
        // from onMapReady.
        if (!status) {
            Navigation.findNavController(requireView()).navigateUp();
        }
    }

    // Result of the location settings dialog.
    private void handleLocationSettingsResult(ActivityResultData result) {
        // Results carrying any other request code are ignored. On RESULT_OK the settings are
        // checked again; any other result code, such as a cancelled dialog, leaves the screen.
        if (result != null && result.getRequestCode() == 10103) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                binding.retryButton.setVisibility(View.VISIBLE);
                requestLocationUpdates();
            } else
                Navigation.findNavController(requireView()).navigateUp();
        }
    }

    /**
     * Each known code sets the icon, the text and the visibility. Null or 1300 hides the banner
     * and resets it, while a code not listed leaves the banner exactly as it was. Codes 1302 and
     * 1303 use the wait icon, for the database wait and the GPS wait.
     */
    private void showStatus(NearbyStatus status) {
        if (status == null || status.getCode() == 1300) {
            binding.statusText.setText("");
            binding.statusIcon.setImageResource(R.drawable.ic_alert_alert);
            binding.statusContainer.setVisibility(View.GONE);
        } else if (status.getCode() == 1302) {
            binding.statusIcon.setImageResource(R.drawable.ic_alert_wait);
            binding.statusContainer.setVisibility(View.VISIBLE);
            binding.statusText.setText(getString(R.string.nearby_warn_please_wait_db));
        } else if (status.getCode() == 1304) {
            binding.statusIcon.setImageResource(R.drawable.ic_alert_error);
            binding.statusContainer.setVisibility(View.VISIBLE);
            binding.statusText.setText(getString(R.string.nearby_error_google_service_update));
        } else if (status.getCode() == 1305) {
            binding.statusIcon.setImageResource(R.drawable.ic_alert_error);
            binding.statusContainer.setVisibility(View.VISIBLE);
            binding.statusText.setText(getString(R.string.nearby_error_google_service_require));
        } else if (status.getCode() == 1306) {
            binding.statusIcon.setImageResource(R.drawable.ic_alert_error);
            binding.statusContainer.setVisibility(View.VISIBLE);
            binding.statusText.setText(getString(R.string.nearby_error_load_db));
        } else if (status.getCode() == 1307) {
            binding.statusIcon.setImageResource(R.drawable.ic_alert_error);
            binding.statusContainer.setVisibility(View.VISIBLE);
            binding.statusText.setText(getString(R.string.nearby_error_enable_gps));
        } else if (status.getCode() == 1303) {
            binding.statusIcon.setImageResource(R.drawable.ic_alert_wait);
            binding.statusContainer.setVisibility(View.VISIBLE);
            binding.statusText.setText(getString(R.string.nearby_warn_please_wait_gps));
        } else if (status.getCode() == 1308) {
            binding.statusIcon.setImageResource(R.drawable.ic_alert_alert);
            binding.statusContainer.setVisibility(View.VISIBLE);
            binding.statusText.setText(getString(R.string.nearby_error_no_result));
        } else if (status.getCode() == 1309) {
            binding.statusIcon.setImageResource(R.drawable.ic_alert_help);
            binding.statusContainer.setVisibility(View.VISIBLE);
            binding.statusText.setText(getString(R.string.nearby_msg_go_to_mosque_google));
        } else if (status.getCode() == 1310) {
            binding.statusIcon.setImageResource(R.drawable.ic_alert_help);
            binding.statusContainer.setVisibility(View.VISIBLE);
            binding.statusText.setText(getString(R.string.nearby_msg_go_to_mosque_foursquare));
        } else if (status.getCode() == 1311) {
            binding.statusIcon.setImageResource(R.drawable.ic_alert_alert);
            binding.statusContainer.setVisibility(View.VISIBLE);
            binding.statusText.setText(getString(R.string.nearby_error_over_query_limit));
        } else if (status.getCode() == 1312) {
            binding.statusIcon.setImageResource(R.drawable.ic_alert_error);
            binding.statusContainer.setVisibility(View.VISIBLE);
            binding.statusText.setText(getString(R.string.nearby_error_invalid_request));
        }
    }

    // Type 1 is a Google Places response, type 2 a Foursquare response.
    private void handleNearbyResponse(NearbyApiResponse nearbyApiResponse) {
        // Types other than 1 or 2 change nothing on screen.
        if (nearbyApiResponse.getType() == 1) {
            try {
                // The status string is read again for each branch, and matching ignores case. A
                // missing key throws JSONException and ends as 1306.
                if (nearbyApiResponse.getData().getString("status").equalsIgnoreCase("OK")) {
                    Toast.makeText(requireActivity(), getString(R.string.nearby_warn_data_updated_successfully), Toast.LENGTH_SHORT).show();
                    // The map was cleared in onLocationResult before this search, so these markers
                    // join the single my-location marker.
                    JSONArray mosques = nearbyApiResponse.getData().getJSONArray("results");
                    for (int i = 0; i < mosques.length(); i++) {
                        if (map != null) {
                            JSONObject loc = (JSONObject) mosques.get(i);
                            JSONObject loc_geometry = loc.getJSONObject("geometry");
                            JSONObject loc_location = loc_geometry.getJSONObject("location");
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.title(loc.getString("name"));
                            markerOption.icon(CalendarTimeUtils.getMarkerIcon(requireContext(), R.drawable.ic_large_marker_mosque, ContextCompat.getColor(requireContext(), R.color.nearby_icon_color)));
                            // Coordinates are read as strings and parsed. For a result with lat
                            // "10.5" and lng "20.25", the marker sits at LatLng(10.5, 20.25).
                            markerOption.position(new LatLng(Double.parseDouble(loc_location.getString("lat")), Double.parseDouble(loc_location.getString("lng"))));
                            map.addMarker(markerOption);
                        }
                    }
                    // Shown after an OK status, whatever the length of the results array.
                    showStatus(new NearbyStatus(1309));
                } else if (nearbyApiResponse.getData().getString("status").equalsIgnoreCase("ZERO_RESULTS")) {
                    showStatus(new NearbyStatus(1308));
                } else if (nearbyApiResponse.getData().getString("status").equalsIgnoreCase("OVER_QUERY_LIMIT")) {
                    showStatus(new NearbyStatus(1311));
                } else {
                    // Any other status is treated as an invalid request.
                    showStatus(new NearbyStatus(1312));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showStatus(new NearbyStatus(1306));
            }
        } else if (nearbyApiResponse.getType() == 2) {
            try {
                JSONObject nearby_meta = nearbyApiResponse.getData().getJSONObject("meta");
                int nearby_code = nearby_meta.getInt("code");
                // Defaults to an empty string, so the error-type comparisons below work when meta
                // has no errorType.
                String nearby_error_type = "";
                if (nearby_meta.has("errorType")) {
                    nearby_error_type = nearby_meta.getString("errorType");
                }
                // Code 200 is read from meta, not from an HTTP status; any other code goes to the
                // error-type check.
                if (nearby_code == 200) {
                    Toast.makeText(requireActivity(), getString(R.string.nearby_warn_data_updated_successfully), Toast.LENGTH_SHORT).show();
                    JSONObject mResponse = nearbyApiResponse.getData().getJSONObject("response");
                    JSONArray mosques = mResponse.getJSONArray("venues");
                    for (int i = 0; i < mosques.length(); i++) {
                        if (map != null) {
                            JSONObject loc = (JSONObject) mosques.get(i);
                            JSONObject loc_location = loc.getJSONObject("location");
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.title(loc.getString("name"));
                            markerOption.icon(CalendarTimeUtils.getMarkerIcon(requireContext(), R.drawable.ic_large_marker_mosque, ContextCompat.getColor(requireContext(), R.color.nearby_icon_color)));
                            markerOption.position(new LatLng(Double.parseDouble(loc_location.getString("lat")), Double.parseDouble(loc_location.getString("lng"))));
                            map.addMarker(markerOption);
                        }
                    }
                    // An empty venue list still counts as success above (toast shown), but the
                    // banner reports no result.
                    if (mosques.length() > 0) {
                        showStatus(new NearbyStatus(1310));
                    } else {
                        showStatus(new NearbyStatus(1308));
                    }
                } else {
                    // The errorType tells a quota error apart from an invalid request.
                    if (nearby_error_type.equalsIgnoreCase("rate_limit_exceeded") ||
                            nearby_error_type.equalsIgnoreCase("quota_exceeded")) {
                        showStatus(new NearbyStatus(1311));
                    } else {
                        showStatus(new NearbyStatus(1312));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showStatus(new NearbyStatus(1306));
            }
        }
    }

    // Back to previous page.
    private void navigateBack() {
        Navigation.findNavController(requireView()).navigateUp();
    }

    private void requestLocationUpdates() {
        try {
            // A fresh high-accuracy request is built on each call; its intervals come from integer
            // resources.
            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(getResources().getInteger(R.integer.location_update_interval));
            locationRequest.setFastestInterval(getResources().getInteger(R.integer.location_fastest_interval));
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            builder.addLocationRequest(locationRequest);
            // Check whether location settings are satisfied.
            LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build())
                    .addOnSuccessListener(requireActivity(), locationSettingsResponse -> onLocationSettingsSuccess(locationSettingsResponse))
                    .addOnFailureListener(requireActivity(), e -> handleLocationException(e));
        } catch (Exception ignore) {
            // A failure while building the request, such as requireActivity on a detached
            // fragment, is only printed, and the banner is not changed.
            ignore.printStackTrace();
        }
    }

    /**
     * The lint warning is silenced because the permission check is made in this method before
     * requestLocationUpdates.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // A new client and callback are created on every call, so the earlier callback is removed
        // first; onDestroy removes the latest.
        if (fusedLocationClient != null && locationCallback != null) {
            // Without this, pressing retry or returning from the settings dialog would leave the
            // earlier callback registered beside the new one.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        // The GPS wait message stays up until a fix arrives.
        showStatus(new NearbyStatus(1303));
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Mark the current location, stop the updates and search nearby mosques.
                Location currentLocation = locationResult.getLastLocation();
                LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                if (map != null) {
                    // Removes the markers of any earlier fix and search, so repeated fixes don't
                    // stack markers.
                    map.clear();
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title(getString(R.string.nearby_my_location));
                    map.addMarker(markerOptions);
                    // Zoom 13 centres the camera on the fix.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0F));
                }
                if (fusedLocationClient != null) {
                    // Removing this callback means each start gives at most one fix; the retry
                    // button starts another.
                    fusedLocationClient.removeLocationUpdates(this);
                }
                showStatus(new NearbyStatus(1302));
                // The ViewModel either starts a new search or republishes its current result;
                // either way onNearbyResult runs through the observer.
                viewModel.updateLocation(currentLocation);
            }
        };
        // With neither permission granted, the method returns after showing 1303 and no updates
        // are requested, so the GPS wait message stays.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Callbacks run on the calling thread's looper. Here that is the main thread, because this
        // is reached from activity-bound task listeners or a click.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        // The retry button becomes visible only after the settings have been satisfied once.
        binding.retryButton.setVisibility(View.VISIBLE);
        startLocationUpdates();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setCompassEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(true);
        // The map style is loaded from a raw JSON resource.
        MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(
                requireContext(), R.raw.maps_with_labels);
        map.setMapStyle(style);

        // Without a location permission the map stays without the my-location layer and no fix is
        // requested; a later grant doesn't restart this from here.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMyLocationEnabled(true);
        requestLocationUpdates();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        // LiveData hands its latest value to each new observer, so a recreated view gets the
        // previous result again and redraws its markers.
        viewModel = new ViewModelProvider(requireActivity()).get(NearbyViewModel.class);
        viewModel.getResult().observe(getViewLifecycleOwner(), nearbyApiResponse -> onNearbyResult(nearbyApiResponse));
        // Shared start ViewModel.
        StartViewModel startViewModel = new ViewModelProvider(this.requireActivity()).get(StartViewModel.class);
        // These observers are tied to the view lifecycle, so they stop with the view and don't
        // pile up across view recreations.
        startViewModel.getLocationGranted().observe(getViewLifecycleOwner(), status -> onLocationGrantedChanged(status));
        startViewModel.getActivityResult().observe(getViewLifecycleOwner(), result -> handleLocationSettingsResult(result));
        startViewModel.setCurrentScreen(NearbyFragment.class.getName());
    }

    // Back button.
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when it is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onClick(View v) {
        // Compares view identity with the bound buttons; clicks from other views do nothing.
        if (v == binding.backButton) {
            navigateBack();
        } else if (v == binding.retryButton) {
            requestLocationUpdates();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        binding = FragmentNearbyBinding.inflate(inflater);

        binding.backButton.setOnClickListener(this);
        binding.retryButton.setOnClickListener(this);

        // The database wait message is the initial state before the Play services check.
        showStatus(new NearbyStatus(1302));

        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext());
        // The map is only requested when Play services report SUCCESS. Otherwise onMapReady never
        // runs and no location is requested, and the banner shows 1304 (update required) or 1305.
        if (availability == ConnectionResult.SUCCESS) {
            // Looked up in the child fragment manager, so the layout has to host the map as a
            // nested fragment with id map; if it is absent nothing further starts.
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        } else {
            if (availability == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                showStatus(new NearbyStatus(1304));
            } else {
                showStatus(new NearbyStatus(1305));
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the latest callback. Earlier ones were already removed in startLocationUpdates
        // or by onLocationResult itself.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
