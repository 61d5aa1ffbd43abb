/*
 * Stand-in for Google Play services (play-services-location), which can't run here: receives the
 * fixes of FusedLocationProviderClient. Availability changes are never reported.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
