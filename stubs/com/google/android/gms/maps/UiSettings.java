/*
 * Stand-in for Google Play services (play-services-maps), which can't run here: keeps the map's
 * control flags; no controls are drawn.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean compassEnabled;
    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
