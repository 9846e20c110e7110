// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: a load reports loaded on
// the main looper after it returns, and showing reports the ad closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "loadAd " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Needs no prior load and shows nothing; in Mobile Ads, onAdClosed follows only the user
     * dismissing the ad.
     */
    public void show() {
        Log.i("InterstitialAd", "show " + adUnitId);
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
