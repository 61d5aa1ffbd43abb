/*
 * Stand-in for Google Play services (play-services-maps), which can't run here: a camera move,
 * holding the target that GoogleMap.moveCamera takes on.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }
}
