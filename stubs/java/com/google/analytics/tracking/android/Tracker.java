// Stand-in for Google Analytics v3, which is not served: a tracker logs each hit instead of sending it.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {
    final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Log.i("Analytics", trackingId + " hit " + hit);
    }
}
