package com.obvebex.model;

/**
 * Status code shown on the nearby screen, for example 1302 while waiting for the search.
 */
public class NearbyStatus {
    private int code;

    public NearbyStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
