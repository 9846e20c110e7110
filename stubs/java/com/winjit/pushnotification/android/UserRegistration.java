// Stand-in for the maker's push library (com.winjit.pushnotification.android), which is not served:
// registration with the push service, which can't be had here, gives a new random id once per process.
package com.winjit.pushnotification.android;

import android.content.Context;

import com.winjit.musiclib.entity.UserRegistrationEntity;
import com.winjit.musiclib.utilities.MyLog;

import java.util.UUID;

public class UserRegistration {
    public static UserRegistrationEntity userEntity;
    public static String regId = "";

    public void doPushNotifiacationProcess(Context context) {
        if (regId.equals("")) {
            regId = UUID.randomUUID().toString();
            MyLog.i("UserRegistration", "registered " + userEntity.APP_PACKAGE_NAME + " as " + regId);
        }
    }
}
