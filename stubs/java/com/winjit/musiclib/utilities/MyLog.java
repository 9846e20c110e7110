// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// its logger, handing on to android.util.Log.
package com.winjit.musiclib.utilities;

import android.util.Log;

public class MyLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
