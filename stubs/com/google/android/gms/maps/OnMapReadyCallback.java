/*
 * Stand-in for Google Play services (play-services-maps), which can't run here: told when
 * SupportMapFragment's GoogleMap is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
