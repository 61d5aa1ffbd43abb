/*
 * Stand-in for Google Play services (play-services-location), which can't run here: only the type
 * named by LocationCallback.onLocationAvailability, which is never called.
 */
package com.google.android.gms.location;

public final class LocationAvailability {

    private LocationAvailability() {
    }
}
