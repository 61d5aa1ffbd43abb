/*
 * Stand-in for Google Play services (play-services-location), which can't run here: the request's
 * interval, which FusedLocationProviderClient uses as the LocationManager's minimum time.
 * Priority and fastest interval are taken and not kept.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;

    public LocationRequest() {
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    long getInterval() {
        return interval;
    }
}
