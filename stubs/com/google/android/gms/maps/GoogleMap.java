/*
 * Stand-in for Google Play services (play-services-maps), which can't run here: a map that draws
 * nothing but keeps its markers (as the MarkerOptions given), camera target, map style,
 * my-location flag and UiSettings, with getters the tests can read.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng cameraTarget;
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled;

    GoogleMap() {
    }

    /** Removes all markers. */
    public void clear() {
        markers.clear();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.getTarget();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapStyle(MapStyleOptions style) {
        mapStyle = style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The markers added since the last clear, oldest first. */
    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The target of the last camera move, or null before any move. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    /** The last style set, or null. */
    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }
}
