// Stand-in for Google Analytics v3, which is not served: the app's tracker logs each hit and each
// activity's start and stop.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker extends Tracker {
    private static EasyTracker instance;

    private EasyTracker() {
        // Hits log as "EasyTracker"; the real class reads its tracking id from app resources.
        super("EasyTracker");
    }

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        Log.i("Analytics", "activityStart " + activity.getClass().getName());
    }

    public void activityStop(Activity activity) {
        Log.i("Analytics", "activityStop " + activity.getClass().getName());
    }
}
