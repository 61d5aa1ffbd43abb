/*
 * Stand-in for Google Play services (play-services-base), which can't run here: only the two
 * result codes the app compares GoogleApiAvailability's answer with.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    private ConnectionResult() {
    }
}
