/*
 * Stand-in for Google Play services (play-services-maps), which can't run here: a marker icon,
 * made from a Bitmap.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    BitmapDescriptor(Bitmap bitmap) {
    }
}
