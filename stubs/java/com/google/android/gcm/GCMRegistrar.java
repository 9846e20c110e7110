// Stand-in for Google Cloud Messaging's client, which is not served: nothing is registered with a
// context here, so there is nothing to release.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
    public static void onDestroy(Context context) {
    }
}
