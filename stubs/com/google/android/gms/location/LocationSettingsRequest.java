/*
 * Stand-in for Google Play services (play-services-location), which can't run here: the location
 * settings check's request. SettingsClient only checks that GPS is enabled, so the requests added
 * are not kept.
 */
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
