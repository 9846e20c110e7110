// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the network check and the network error toast.
package com.winjit.musiclib.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class Utilities {
    private final Context context;

    public Utilities(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        return isOnline(context);
    }

    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Callable from any thread: the toast is shown on the main looper. */
    public void showNetworkErrotToast(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(context, AppConstants.NetworkNotAvailable, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** This stand-in shows no progress dialog of its own, so there is nothing to hide. */
    public void hideProgressDialog() {
    }
}
