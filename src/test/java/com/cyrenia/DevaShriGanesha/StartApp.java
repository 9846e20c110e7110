/*
 * Plays the Android host for SplashAct in a test: launch signs the package and builds the activity
 * while holding its AsyncTask work in a paused executor. waitForStart then runs that work and the
 * main looper, answering dialogs, until an activity is started. openHome passes the resulting
 * intent to BaseAct. Calls go in that order, and the static executor ties launch to waitForStart.
 */
package com.cyrenia.DevaShriGanesha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import com.winjit.musiclib.template.AudioCls;
import com.winjit.musiclib.template.HomeItemCls;
import com.winjit.musiclib.template.MoreAppsCls;
import com.winjit.musiclib.v2.BaseAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as the Android host would and prints the home screen it reaches. Run by name:
 * mvn -B test -Dtest=StartApp -Dquality=0|1|2 [-Dnewlist=yes|no] [-Doffline=true] [-Dsd=true]
 * The helpers do the host's part for the tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Replaced by each launch; the app's AsyncTask work waits here until waitForStart runs it on
     * the test thread, and work left in an earlier executor never runs.
     */
    static PausedExecutorService background;

    /** Signs the package (a device always does), then creates, starts and resumes SplashAct. */
    static ActivityController<SplashAct> launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0102")};
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        return Robolectric.buildActivity(SplashAct.class, intent).setup();
    }

    /**
     * Runs the app's background work and main looper until it starts an activity, answering the
     * quality dialog with the option given (none if negative) and "New Song List" with yes or no.
     */
    static Intent waitForStart(Activity act, int quality, String newlist) throws InterruptedException {
        // At most 1000 rounds, each sleeping 10 ms, so at least about 10 s pass before it gives up
        // with null.
        for (int i = 0; i < 1000; i++) {
            // Background results are posted to the main looper and may queue more work, so both
            // run again every round.
            background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            // getLatestAlertDialog can still return a dismissed dialog, so only a showing one is
            // answered.
            if (dialog != null && dialog.isShowing()) {
                String title = String.valueOf(shadowOf(dialog).getTitle());
                if (title.equals("Select Default Audio Quality") && quality >= 0) {
                    // For example, quality 1 clicks "3G/Wi-Fi"; an index past the three items
                    // throws.
                    System.out.println(title + ": " + shadowOf(dialog).getItems()[quality]);
                    shadowOf(dialog).clickOnItem(quality);
                } else if (title.equals("New Song List") && newlist != null) {
                    System.out.println(title + ": " + shadowOf(dialog).getMessage() + " " + newlist);
                    // Any value but "yes", such as "no", presses the negative button.
                    dialog.getButton(newlist.equals("yes") ? AlertDialog.BUTTON_POSITIVE
                            : AlertDialog.BUTTON_NEGATIVE).performClick();
                }
            }
            // getNextStartedActivity removes what it returns, so each start is reported once.
            Intent started = shadowOf(act).getNextStartedActivity();
            if (started != null) {
                // SplashAct's launch thread calls finish() just after startActivity.
                for (int j = 0; j < 100 && !act.isFinishing(); j++) {
                    Thread.sleep(10);
                }
                return started;
            }
            Thread.sleep(10);
        }
        // Null means no activity was started, for example when a showing dialog is not one the
        // arguments answer.
        return null;
    }

    /** Ends the finished splash and opens BaseAct with the intent, passed as the host passes it. */
    static ActivityController<BaseAct> openHome(ActivityController<SplashAct> splash, Intent intent) {
        splash.pause().stop().destroy();
        Parcel parcel = Parcel.obtain();
        // The round trip sends the extras through their Parcelable code as a real start does; the
        // data position must be reset to 0 before reading.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Extras are unparcelled when first read, and they need this loader to find HomeItemCls.
        received.setExtrasClassLoader(HomeItemCls.class.getClassLoader());
        return Robolectric.buildActivity(BaseAct.class, received).setup();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean is true only when the property reads "true", as with -Doffline=true.
        if (Boolean.getBoolean("offline")) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        if (Boolean.getBoolean("sd")) {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        }
        ActivityController<SplashAct> splash = launch(new Intent(context, SplashAct.class));
        // Without -Dquality the default -1, and without -Dnewlist null, leave that dialog
        // unanswered.
        Intent home = waitForStart(splash.get(), Integer.getInteger("quality", -1), System.getProperty("newlist"));
        if (home == null) {
            throw new AssertionError("the home screen was not started; answer the dialog with -Dquality or -Dnewlist");
        }
        BaseAct base = openHome(splash, home).get();
        System.out.println("Home: " + ((TextView) base.findViewById(R.id.xtxtvwHeaderTitle)).getText());
        for (HomeItemCls item : base.getIntent().<HomeItemCls>getParcelableArrayListExtra(
                "com.winjit.musiclib.v2.HOME_ITEMS_LIST")) {
            System.out.println("  " + item.getStrTitleText());
            for (AudioCls song : item.getAlAudio()) {
                System.out.println("    " + song.getStrTitle() + "  low=" + song.getStrSLinkLow()
                        + "  mid=" + song.getStrSLinkMid() + "  link=" + song.getStrSLink());
            }
        }
        System.out.println("More apps:");
        for (MoreAppsCls app : base.getIntent().<MoreAppsCls>getParcelableArrayListExtra(
                "com.winjit.musiclib.v2.MORE_APPS_LIST")) {
            System.out.println("  " + app.getStrAppName() + "  " + app.getStrAppLink() + "  " + app.getStrTLink());
        }
    }
}
