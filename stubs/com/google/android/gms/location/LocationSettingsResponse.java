/*
 * Stand-in for Google Play services (play-services-location), which can't run here: the answer of
 * a passed location settings check; it carries nothing.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
