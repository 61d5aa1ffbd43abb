/*
 * Stand-in for Google Play services (play-services-location), which can't run here: the request's
 * priority and intervals. FusedLocationProviderClient uses the interval as the LocationManager's
 * minimum time; only one fix is delivered anyway.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority;
    private long interval;
    private long fastestInterval;

    public LocationRequest() {
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    long getInterval() {
        return interval;
    }
}
