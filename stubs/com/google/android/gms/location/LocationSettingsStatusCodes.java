/*
 * Stand-in for Google Play services (play-services-location), which can't run here: the status
 * codes of a failed location settings check.
 */
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {

    /** The user can change the settings (SettingsClient fails with this when GPS is off). */
    public static final int RESOLUTION_REQUIRED = 6;
    /** The settings can't be changed from the app. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
