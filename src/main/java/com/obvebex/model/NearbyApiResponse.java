package com.obvebex.model;

import org.json.JSONObject;

/**
 * Raw JSON reply of a nearby mosque search, with its type: 1 for Google Places, 2 for Foursquare.
 */
public class NearbyApiResponse {
    private JSONObject data;
    private int type;

    public NearbyApiResponse(JSONObject data, int type) {
        this.data = data;
        this.type = type;
    }

    public JSONObject getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
