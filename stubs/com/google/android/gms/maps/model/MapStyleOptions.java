/*
 * Stand-in for Google Play services (play-services-maps), which can't run here: a map style read
 * from a raw JSON resource. Nothing is drawn with it.
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public final class MapStyleOptions {

    private MapStyleOptions() {
    }

    /** Reads the style JSON from a raw resource. */
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            in.readAllBytes();
            return new MapStyleOptions();
        } catch (IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }
}
