// Stand-in for the maker's push library (com.winjit.pushnotification.android), which is not served:
// the push message receiver; no push service reaches this stand-in, so it has nothing to receive.
package com.winjit.pushnotification.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
