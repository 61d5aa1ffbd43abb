package com.obvebex.application;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: gives the running instance and the one Volley request queue the screens share.
 */
public class MainApplication extends Application {
    private static MainApplication instance;
    private RequestQueue requestQueue;

    public static synchronized MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The queue is created on first use, so nothing touches the network before a screen asks.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }
}
