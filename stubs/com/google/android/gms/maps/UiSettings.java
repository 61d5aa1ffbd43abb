/*
 * Stand-in for Google Play services (play-services-maps), which can't run here: takes the map's
 * control flags; no controls are drawn.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
