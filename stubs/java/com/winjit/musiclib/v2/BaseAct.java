// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the home screen shows its configured layout and title; the player state and the ad switch
// that the splash screen reads live here.
package com.winjit.musiclib.v2;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import com.winjit.musiclib.v2.entity.BaseEnt;

public class BaseAct extends Activity {
    public static BaseEnt baseEnt;
    /** Ads may start only while this is true: the app's screen in front sets it, a pause clears it. */
    public static boolean bShowAds;
    public static MediaPlayer mediaPlayer;
    public static int iNotificationID = 1;

    public static void initBaseEnt(BaseEnt ent) {
        baseEnt = ent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(baseEnt.res_layout_base_screen);
        ((TextView) findViewById(baseEnt.res_id_txtvwHeaderTitle)).setText(baseEnt.strBaseTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bShowAds = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        bShowAds = false;
    }
}
