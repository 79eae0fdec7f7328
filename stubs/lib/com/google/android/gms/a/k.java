package com.google.android.gms.a;

import android.util.Log;

import java.util.Map;

/**
 * Plain stand-in for the analytics SDK's Tracker: it logs each hit under the tag "Analytics"
 * instead of sending it.
 */
public class k {
    private final String trackingId;
    private String screenName;

    k(String trackingId) {
        this.trackingId = trackingId;
    }

    public void a(String screenName) {
        this.screenName = screenName;
    }

    public void a(Map<String, String> hit) {
        Log.i("Analytics", trackingId + " screen=" + screenName + " " + hit);
    }
}
