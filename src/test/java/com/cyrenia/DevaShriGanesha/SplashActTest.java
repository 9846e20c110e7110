/*
 * Drives SplashAct under Robolectric through StartApp's helpers and checks what a launch leaves
 * behind: the quality dialog and saved quality, the encrypted catalogue file, the intent that
 * opens BaseAct, push registration, and the Analytics and InterstitialAd log lines. Each test
 * either saves a quality or answers the dialog, and runs offline, against a loopback server
 * returning files from stubs/server, or on Robolectric's default network.
 */
package com.cyrenia.DevaShriGanesha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import com.winjit.musiclib.helper.DownloadHelper;
import com.winjit.musiclib.template.AudioCls;
import com.winjit.musiclib.template.HomeItemCls;
import com.winjit.musiclib.utilities.AppConstants;
import com.winjit.musiclib.v2.BaseAct;
import com.winjit.musiclib.v2.fragment.AboutUsFragment;
import com.winjit.musiclib.v2.fragment.FavouriteListFragment;
import com.winjit.musiclib.v2.fragment.SongListFragment;
import com.winjit.pushnotification.android.GCMIntentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {
    /**
     * Preference key of the chosen quality label; tests write it beforehand so that the quality
     * dialog does not show.
     */
    private static final String QUALITY = "com.winjit.musiclib.STREAMING_QUALITY";
    /**
     * Name of the bundled asset, of the saved encrypted copy on either storage, and of the file
     * the server returns.
     */
    private static final String CATALOGUE = "ganesha_songs.json";

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final ConnectivityManager connectivity =
            (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private HttpServer server;

    /**
     * The server binds a fixed port, so it is stopped after every test; otherwise the next
     * serveCatalogue could not bind.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The catalogue server's stand-in: the files of stubs/server on the port the strings name. */
    private void serveCatalogue() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8642), 0);
        server.createContext("/", exchange -> {
            // The request path is appended to stubs/server, so /ganesha_songs.json returns
            // stubs/server/ganesha_songs.json; a path with no file makes readAllBytes throw before
            // any response is sent.
            byte[] body = Files.readAllBytes(Paths.get("stubs/server" + exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    private void offline() {
        // With no active network, the launches below take the bundled catalogue and post no
        // registration.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Launches with a saved quality, answering no dialog; returns the intent that opens the home screen. */
    private Intent launchHome(String quality, Intent intent) throws Exception {
        // waitForStart is told to answer no dialog, so without a saved quality it would spin
        // through all its rounds and return null.
        prefs.edit().putString(QUALITY, quality).commit();
        ActivityController<SplashAct> splash = StartApp.launch(intent);
        Intent home = StartApp.waitForStart(splash.get(), -1, null);
        assertTrue(splash.get().isFinishing());
        return home;
    }

    private static List<HomeItemCls> items(Intent home) {
        return home.getParcelableArrayListExtra("com.winjit.musiclib.v2.HOME_ITEMS_LIST");
    }

    private static List<String> titles(Intent home) {
        List<String> titles = new ArrayList<String>();
        for (HomeItemCls item : items(home)) {
            titles.add(item.getStrTitleText());
        }
        return titles;
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<AudioCls> songs(Intent home) {
        // The first home item holds the catalogue's songs; the other four are menu entries.
        return items(home).get(0).getAlAudio();
    }

    private String decrypted(File saved) throws Exception {
        // Uses the one cached EncryptionHelper, so a match shows the file was written with the
        // package-name key.
        return EncryptionHelper.getInstance(app).decryptString(plain(new FileInputStream(saved)));
    }

    private String plain(InputStream in) {
        return new ParserHelper(app, CATALOGUE).convertStreamToString(in);
    }

    @Test
    public void firstStartConfiguresLibraryAndAsksForQuality() {
        // These statics outlive a launch, so clearing them first makes the asserts below show that
        // this launch set them.
        BaseAct.baseEnt = null;
        SongListFragment.songListEnt = null;
        FavouriteListFragment.favouriteListEnt = null;
        AboutUsFragment.aboutUsEnt = null;
        StartApp.launch(new Intent());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Default Audio Quality", shadowOf(dialog).getTitle());
        assertArrayEquals(new String[] {"2G/EDGE", "3G/Wi-Fi", "HIGH"}, shadowOf(dialog).getItems());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(R.layout.base_screen, BaseAct.baseEnt.res_layout_base_screen);
        assertEquals(R.layout.songs_screen, SongListFragment.songListEnt.res_layout_song_screen);
        assertEquals(R.layout.favourites_screen, FavouriteListFragment.favouriteListEnt.res_layout_favourite_list_screen);
        assertEquals(R.layout.aboutus_screen, AboutUsFragment.aboutUsEnt.res_layout_aboutus_screen);
        assertEquals(60000, AppConstants.iAdsAfterTimeLimit);
        assertEquals("com.cyrenia.DevaShriGanesha.SplashAct", prefs.getString(GCMIntentService.FIRST_CLASS, null));
        assertEquals(R.drawable.ic_launcher, prefs.getInt(GCMIntentService.APP_ICON_RES_ID, 0));
        assertTrue(SplashAct.key_hash.length() > 0);
    }

    @Test
    public void pickedQualityIsSavedAndDecidesTheMidLinks() throws Exception {
        offline();
        ActivityController<SplashAct> splash = StartApp.launch(new Intent());
        // Clicking index 1, "3G/Wi-Fi", saves that label and gives each song the catalogue's mid
        // link in its mid slot.
        Intent home = StartApp.waitForStart(splash.get(), 1, null);
        assertEquals("3G/Wi-Fi", prefs.getString(QUALITY, null));
        assertTrue(ShadowToast.showedToast("Default audio quality set successfully"));
        assertEquals("http://songs.example/mid/ganesha_aarti.mp3", songs(home).get(0).getStrSLinkMid());

        // With "2G/EDGE" the mid slot carries .../low/ganesha_aarti.mp3 and the plain link carries
        // .../mid/ganesha_aarti.mp3.
        home = launchHome("2G/EDGE", new Intent());
        assertEquals("http://songs.example/low/ganesha_aarti.mp3", songs(home).get(0).getStrSLinkMid());
        assertEquals("http://songs.example/mid/ganesha_aarti.mp3", songs(home).get(0).getStrSLink());
    }

    @Test
    public void bundledCatalogueIsSavedEncryptedOnEitherStorageAndOpensHome() throws Exception {
        offline();
        String bundled = plain(app.getAssets().open(CATALOGUE));
        File internal = new File(app.getFilesDir(), CATALOGUE);
        File external = new File(new DownloadHelper(app).getStrDefaultFolder(), CATALOGUE);
        // Storage is mounted only before the second pass, so the first pass expects the copy in
        // the files folder and the second expects the one in the download folder.
        for (File saved : new File[] {internal, external}) {
            if (saved == external) {
                ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            }
            // Saving 3 and reading 1 after the launch shows that the offline start writes version
            // 1, even over a higher stored one.
            prefs.edit().putFloat("VERSION", 3).commit();
            Intent home = launchHome("HIGH", new Intent());
            // Plain JSON would contain "Audio_List"; its absence shows the copy is encrypted, and
            // it must decrypt to exactly the asset text.
            assertFalse(plain(new FileInputStream(saved)).contains("Audio_List"));
            assertEquals(bundled, decrypted(saved));
            assertEquals(1f, prefs.getFloat("VERSION", 0), 0);
            assertEquals(Arrays.asList("Deva Shri Ganesha", "Settings", "Favourites", "Share App", "About Us"), titles(home));
            assertEquals(3, songs(home).size());
            assertEquals(1, home.getParcelableArrayListExtra("com.winjit.musiclib.v2.MORE_APPS_LIST").size());
        }
        // Offline, parseArticles given the server URL still returns the three bundled songs.
        assertEquals(3, new ParserHelper(app, CATALOGUE).parseArticles(
                app.getString(R.string.str_json_url), CATALOGUE).getAudio_List().size());
    }

    @Test
    public void savedCopyThatDoesNotDecryptOpensHomeWithNothing() throws Exception {
        offline();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File saved = new File(new DownloadHelper(app).getStrDefaultFolder(), CATALOGUE);
        // Files.copy needs the folder to exist, and it fails if the file already does.
        saved.getParentFile().mkdirs();
        Files.copy(app.getAssets().open(CATALOGUE), saved.toPath());
        // With an unreadable saved copy, the launch still reaches home, but with no items rather
        // than the bundled ones.
        assertTrue(titles(launchHome("HIGH", new Intent())).isEmpty());
    }

    @Test
    public void newerCatalogueIsDownloadedEncryptedAndShownOnYes() throws Exception {
        serveCatalogue();
        prefs.edit().putString(QUALITY, "HIGH").commit();
        ActivityController<SplashAct> splash = StartApp.launch(new Intent());
        // A saved quality leaves only the "New Song List" dialog, which is answered yes.
        Intent home = StartApp.waitForStart(splash.get(), -1, "yes");
        // The served catalogue replaces the bundled one: its second song, version 2, and a saved
        // copy that decrypts to the served text.
        assertEquals("Ganesha Pancharatnam", songs(home).get(1).getStrTitle());
        assertEquals(2f, prefs.getFloat("VERSION", 0), 0);
        assertEquals(plain(new FileInputStream("stubs/server/" + CATALOGUE)),
                decrypted(new File(new DownloadHelper(app).getStrDefaultFolder(), CATALOGUE)));
    }

    @Test
    public void catalogueNotNewerThanSavedOpensBundledOneWithoutAsking() throws Exception {
        serveCatalogue();
        prefs.edit().putFloat("VERSION", 2).commit();
        // The test above shows the served catalogue sets VERSION to 2; with 2 already saved it is
        // not newer, so no dialog may show, since none is answered, and home keeps the three
        // bundled songs.
        assertEquals(3, songs(launchHome("HIGH", new Intent())).size());
    }

    @Test
    public void notificationReentryFrontsPlayingHomeElseCancelsNotification() throws Exception {
        offline();
        Intent reentry = new Intent(app, SplashAct.class).putExtra("SongListFragment", true);
        BaseAct.mediaPlayer = new MediaPlayer();
        shadowOf(BaseAct.mediaPlayer).setState(ShadowMediaPlayer.State.STARTED);
        // A started player makes the splash keep the extra and add FLAG_ACTIVITY_SINGLE_TOP, so a
        // home already on top of the task is reused rather than stacked.
        Intent home = launchHome("HIGH", reentry);
        assertTrue(home.getBooleanExtra("SongListFragment", false));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        BaseAct.mediaPlayer = null;
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(BaseAct.iNotificationID, new Notification());
        // With no player, the notification posted under BaseAct.iNotificationID is cancelled and
        // home opens as usual, with five items and no extra.
        home = launchHome("HIGH", reentry);
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(home.hasExtra("SongListFragment"));
        assertEquals(5, titles(home).size());
    }

    @Test
    public void pushRegistrationIsPostedOnceWhenOnline() throws Exception {
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        offline();
        launchHome("HIGH", new Intent());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        launchHome("HIGH", new Intent());
        // Waits at most 500 × 10 ms, about 5 s, for the flag that the registration sets.
        for (int i = 0; i < 500 && !prefs.getBoolean("UserRegistration", false); i++) {
            Thread.sleep(10);
        }
        assertTrue(prefs.getBoolean("UserRegistration", false));
        launchHome("HIGH", new Intent());
        // With the flag already set, this launch must post nothing; the 200 ms pause lets a second
        // post log before the ServerUtilities count is checked.
        Thread.sleep(200);
        assertEquals(1, ShadowLog.getLogsForTag("ServerUtilities").size());
    }

    @Test
    public void startAndStopAreTracked() {
        StartApp.launch(new Intent()).pause().stop();
        String splash = SplashAct.class.getName();
        // Exact Analytics order: activityStart, then one EasyTracker event with category "<class>
        // screen", action "Screen viewed", label "App Start" and a null value, then activityStop
        // from the stop above.
        assertEquals(Arrays.asList("activityStart " + splash,
                "EasyTracker hit {&t=event, &ec=" + splash + " screen, &ea=Screen viewed, &el=App Start, &ev=null}",
                "activityStop " + splash), messages("Analytics"));
        assertEquals("screen view: Splash Screen", ShadowLog.getLogsForTag("AnalyticsHelper").get(0).msg);
    }

    @Test
    public void interstitialIsShownAMinuteAfterHomeAndAgainAfterClosingUnlessPaused() throws Exception {
        prefs.edit().putString(QUALITY, "HIGH").commit();
        ActivityController<SplashAct> splash = StartApp.launch(new Intent());
        // This home is paused before the minute runs out and must show no ad toast; ShadowLog
        // keeps this run's lines too, so the exact list below also proves that this run logged no
        // InterstitialAd line.
        StartApp.openHome(splash, StartApp.waitForStart(splash.get(), -1, null)).pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(ShadowToast.showedToast("Loading ad.."));

        splash = StartApp.launch(new Intent());
        StartApp.openHome(splash, StartApp.waitForStart(splash.get(), -1, null));
        // Unpaused, there is no toast at 59 s and one as soon as the 60th second passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(ShadowToast.showedToast("Loading ad.."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowToast.showedToast("Loading ad.."));
        // 62 s more give exactly loadAd, show and loadAd for the Admob_Id_interstitial unit; show
        // closes at once here, and only one show may occur.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        String unit = " " + app.getString(R.string.Admob_Id_interstitial);
        assertEquals(Arrays.asList("loadAd" + unit, "show" + unit, "loadAd" + unit), messages("InterstitialAd"));
    }
}
