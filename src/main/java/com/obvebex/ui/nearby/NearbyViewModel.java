/*
 * Turns a location fix into a nearby mosque search and publishes the raw JSON reply through one
 * LiveData. updateLocation first fetches a JSON config; requestPlaces reads keys and a flag from
 * it, picks Foursquare or Google Places, builds the GET URL and queues it on MainApplication's
 * request queue. Replies are wrapped as NearbyApiResponse tagged 2 or 1, and every Volley error or
 * config parse error publishes null. A fix within 10 m of the last one republishes the current
 * result instead of searching.
 */
package com.obvebex.ui.nearby;

import android.app.Application;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.obvebex.R;
import com.obvebex.application.MainApplication;
import com.obvebex.model.NearbyApiResponse;
import com.obvebex.settings.LocaleHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyViewModel extends AndroidViewModel {

    private final Application application;
    private MutableLiveData<NearbyApiResponse> result;
    /**
     * The fix that started the latest search; updateLocation sets it before any request completes.
     */
    private Location lastLocation;
    /**
     * Static, so these values are shared by every instance and overwritten by each config load.
     */
    private static String placesApiKey, foursquareClientId,
            foursquareApiKey, foursquareVersion;
    private static boolean useOnlyFoursquare;

    public NearbyViewModel(@NonNull final Application app) {
        super(app);
        application = app;
    }

    private void onGooglePlacesResponse(JSONObject response) {
        // Tag 1 is the type that handleNearbyResponse parses as a Places reply.
        result.setValue(new NearbyApiResponse(response, 1));
    }

    private void onGooglePlacesError(VolleyError error) {
        // Null is the error signal; the fragment turns it into status 1306.
        result.setValue(null);
    }

    /**
     * Created lazily here, while updateLocation and requestPlaces use the field directly, so
     * getResult must be called first; the fragment does so in onActivityCreated.
     */
    LiveData<NearbyApiResponse> getResult() {
        if (result == null) {
            result = new MutableLiveData<>();
        }
        return result;
    }

    // 1 uses Google API -> Places API
    // 2 uses Foursquare API
    private void onFoursquareResponse(JSONObject response) {
        result.setValue(new NearbyApiResponse(response, 2));
    }

    private void onFoursquareError(VolleyError error) {
        result.setValue(null);
    }

    /**
     * A failed config download is reported the same way as a failed search.
     */
    private void onConfigError(VolleyError error) {
        result.setValue(null);
    }

    private void requestPlaces(Location location, JSONObject configs) {
        try {
            // A missing key throws JSONException and the catch below publishes null; getBoolean
            // also accepts the strings "true" and "false".
            placesApiKey = configs.getString("key_gcp_places_api");
            foursquareApiKey = configs.getString("key_foursquare");
            foursquareClientId = configs.getString("client_foursquare");
            foursquareVersion = configs.getString("version_foursquare");
            useOnlyFoursquare = configs.getBoolean("use_only_foursquare");
            JsonObjectRequest request;
            if (useOnlyFoursquare) {
                // An empty value returns without publishing anything, so the fragment keeps
                // showing the database wait message.
                if (foursquareClientId == null || foursquareClientId.equals("")) return;
                if (foursquareApiKey == null || foursquareApiKey.equals("")) return;
                if (foursquareVersion == null || foursquareVersion.equals("")) return;
                // Use the Foursquare venue search.
                StringBuilder url = new StringBuilder(application.getApplicationContext().getString(R.string.url_nearby_foursquare));
                // A fix at latitude 10.5 and longitude 20.25 gives "ll=10.5,20.25".
                url.append("ll=").append(location.getLatitude()).append(",").append(location.getLongitude());
                url.append("&client_id=").append(foursquareClientId);
                url.append("&client_secret=").append(foursquareApiKey);
                url.append("&query=mosque");
                url.append("&v=").append(foursquareVersion);
                url.append("&radius=10000");
                request = new JsonObjectRequest(
                        Request.Method.GET,
                        url.toString(),
                        null,
                        response -> onFoursquareResponse(response),
                        error -> onFoursquareError(error));
                // Volley delivers replies on the main thread, which is why the handlers can call
                // setValue.
                MainApplication.getInstance().addToRequestQueue(request);
            } else {
                if (placesApiKey == null || placesApiKey.equals("")) return;
                StringBuilder url = new StringBuilder(application.getApplicationContext().getString(R.string.url_nearby_places));
                url.append("location=").append(location.getLatitude()).append(",").append(location.getLongitude());
                url.append("&rankby=distance");
                url.append("&type=mosque");
                // The language parameter is added only when the app language equals the lang_ar
                // resource; otherwise none is sent.
                if (LocaleHelper.getLanguage(application.getApplicationContext()).equalsIgnoreCase(application.getApplicationContext().getString(R.string.lang_ar))) {
                    url.append("&language=ar");
                }
                url.append("&key=").append(placesApiKey);
                // Use the Google Places nearby search.
                request = new JsonObjectRequest(
                        Request.Method.GET,
                        url.toString(),
                        null,
                        response -> onGooglePlacesResponse(response),
                        error -> onGooglePlacesError(error));
                MainApplication.getInstance().addToRequestQueue(request);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Also publishes null when the config lacks a key or has a value of the wrong type.
            result.setValue(null);
        }
    }

    void updateLocation(@NonNull final Location location) {
        int distanceMoved = 0;
        if (lastLocation != null) {
            // distanceTo gives metres as a float, which is rounded here. A new fix 8.4 m from the
            // last gives 8 and republishes; 12.6 m gives 13 and searches again.
            distanceMoved = Math.round(location.distanceTo(lastLocation));
        }
        // After an error the stored value is null, so even a close fix searches again.
        // Republishing the same value makes the fragment redraw markers on the map it has just
        // cleared.
        if (lastLocation != null && distanceMoved <= 10 && result.getValue() != null) {
            // Moved 10 m or less from a fix with a result: publish that result again.
            result.setValue(result.getValue());
        } else {
            // Updated before the request returns, so a fix within 10 m that arrives during the
            // fetch republishes the older value, or searches again when there is none yet.
            lastLocation = location;
            // New location: load the config, then search near it.
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    application.getApplicationContext().getResources().getString(R.string.url_json_nearby),
                    null,
                    configs -> requestPlaces(location, configs),
                    error -> onConfigError(error));
            MainApplication.getInstance().addToRequestQueue(request);
        }
    }
}
