// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// its analytics helper logs each screen view instead of sending it.
package com.winjit.musiclib.helper;

import android.content.Context;

import com.winjit.musiclib.utilities.MyLog;

public class AnalyticsHelper {
    private static AnalyticsHelper instance;

    public static synchronized AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsHelper();
        }
        return instance;
    }

    public void TrackScreen(String screenName) {
        MyLog.i("AnalyticsHelper", "screen view: " + screenName);
    }
}
