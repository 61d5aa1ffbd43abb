/*
 * Stand-in for Google Play services (play-services-base), which can't run here: a failure of a
 * Play services call, carrying its status code.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode) {
        super("Status code " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
