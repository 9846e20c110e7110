// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the library-wide settings that the splash screen fills in.
package com.winjit.musiclib.utilities;

public class AppConstants {
    public static String twitter_consumer_key, twitter_secret_key, Flurry_Key, Flurry_Key_Tablet, CALLBACK_URL;
    public static String Facebook_App_ID, ApplicationProductCode, NetworkNotAvailable, ServerErrorMessage;
    public static String DataNotAvailable, DialogTitle, Google_Analytics_ID, ADMOB_INTERSTITIAL_AD_UNIT_ID;
    /** Milliseconds between the home screen launch (or a closed ad) and the next interstitial. */
    public static int iAdsAfterTimeLimit;
}
