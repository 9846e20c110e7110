// Stand-in for the maker's push library (com.winjit.pushnotification.android), which is not served:
// the preference keys under which the app names its icon, its name and the activity to open.
package com.winjit.pushnotification.android;

public class GCMIntentService {
    public static final String APP_ICON_RES_ID = "com.winjit.pushnotification.APP_ICON_RES_ID";
    public static final String APP_NAME = "com.winjit.pushnotification.APP_NAME";
    public static final String FIRST_CLASS = "com.winjit.pushnotification.FIRST_CLASS";
}
