/*
 * Starts the app by filling the music library's static screen and app settings, setting up push
 * registration, and loading the song catalog before opening the home activity. onCreate runs the
 * configuration steps, then startParsing. If no streaming quality is saved yet, a dialog asks for
 * one first and runs startParsing again once it is chosen. Parse_Version checks for a new catalog
 * version and hands off to ParserData, which loads the catalog into mAudioContainer;
 * addBaseItemsData turns it into home items and LaunchHomeScreen starts BaseAct. The tasks share
 * mProgressDialog, parserHelper and mAudioContainer, and the static BaseAct.bShowAds flag gates a
 * repeating interstitial ad loop.
 */
package com.cyrenia.DevaShriGanesha;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.winjit.musiclib.AboutUsAct;
import com.winjit.musiclib.BaseActivity;
import com.winjit.musiclib.FavouriteListActivity;
import com.winjit.musiclib.SongListAct;
import com.winjit.musiclib.entity.UserRegistrationEntity;
import com.winjit.musiclib.helper.AnalyticsHelper;
import com.winjit.musiclib.helper.DownloadHelper;
import com.winjit.musiclib.template.AudioCls;
import com.winjit.musiclib.template.HomeItemCls;
import com.winjit.musiclib.template.MoreAppsCls;
import com.winjit.musiclib.utilities.AppConstants;
import com.winjit.musiclib.utilities.MyLog;
import com.winjit.musiclib.utilities.Utilities;
import com.winjit.musiclib.v2.BaseAct;
import com.winjit.musiclib.v2.entity.AboutUsEnt;
import com.winjit.musiclib.v2.entity.BaseEnt;
import com.winjit.musiclib.v2.entity.FavouriteListEnt;
import com.winjit.musiclib.v2.entity.NotificationEnt;
import com.winjit.musiclib.v2.entity.SongListEnt;
import com.winjit.musiclib.v2.fragment.AboutUsFragment;
import com.winjit.musiclib.v2.fragment.FavouriteListFragment;
import com.winjit.musiclib.v2.fragment.SongListFragment;
import com.winjit.pushnotification.android.GCMIntentService;
import com.winjit.pushnotification.android.GCMReceiver;
import com.winjit.pushnotification.android.ServerUtilities;
import com.winjit.pushnotification.android.UserRegistration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * HomeActClass, FIRST_CLASS and NextActivityClass all point back to this class, so notification
 * taps and the registration form come back here to start the app again.
 */
public class SplashAct extends Activity {

    /* Variable Declaration */
    String strURLname = "";
    boolean _active = true;
    static Thread spThread;
    int _splashTime = 2000;
    /**
     * Static so that code without this instance can read it; it is assigned in onCreate before
     * GetKeyHash, setBaseAct and saveUserEntityinPreferences build names from it.
     */
    public static String PACKAGE_NAME;
    /**
     * Created in Parse_Version.onPreExecute and reused by ParserData, so a ParserData task only
     * works after a Parse_Version task has started.
     */
    ParserHelper parserHelper;
    Context context;
    int pass = 1;
    String json_Content_URL = "", json_Version_URL = "";
    /**
     * Written by Parse_Version when offline and by ParserData; ParserData.onPostExecute builds the
     * home lists only when it is non-null.
     */
    AudioContainer mAudioContainer;
    /**
     * Replaced by the container's audio list in ParserData.onPostExecute; until then it is empty,
     * so addBaseItemsData copies no songs.
     */
    ArrayList<AudioModelClass> alAudio = new ArrayList<AudioModelClass>();
    ArrayList<MoreAppsModelClass> alMoreApps = new ArrayList<MoreAppsModelClass>();
    /**
     * Home menu entries passed to BaseAct as a parcelable extra; addBaseItemsData appends to it
     * and never clears it.
     */
    ArrayList<HomeItemCls> alBaseItems = new ArrayList<HomeItemCls>();
    ArrayList<AudioCls> alAudioLib = new ArrayList<AudioCls>();
    ArrayList<MoreAppsCls> alLibMoreApps = new ArrayList<MoreAppsCls>();
    /**
     * Shared by both tasks: each onPreExecute replaces it with a new dialog, and each
     * onPostExecute dismisses whichever dialog is current.
     */
    ProgressDialog mProgressDialog;
    /**
     * mUtilities and utils are two separate Utilities objects for this activity; mUtilities hides
     * the progress dialog and checks the network for saving registration, while utils serves the
     * parsing task and the ad timer.
     */
    private Utilities mUtilities;
    private ParserType parserType;
    private DownloadHelper downloadHelper;
    Utilities utils;
    String strXMLURL,strVerXMLURL;
    /**
     * Static and filled by GetKeyHash during onCreate.
     */
    public static String key_hash;
    GCMReceiver mConnReceiver;
    ServerUtilities serverutility;
    UserRegistration userinfo;
    /**
     * Mirrors the "UserRegistration" preference, which is set to true after the registration id
     * has been sent to the server.
     */
    boolean buserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        utils = new Utilities(SplashAct.this);
        downloadHelper = new DownloadHelper(this);
        // The version URL feeds Parse_Version's new-version check; the content URL is fetched by
        // ParserData only when a new version is accepted.
        json_Version_URL = getString(R.string.strVerXMLURL);
        json_Content_URL = getString(R.string.str_json_url);

        // Asset file name passed with the content URL to parseArticlesOffline.
        strURLname = getApplicationContext().getString(
                R.string.Json_name_in_assets);

        PACKAGE_NAME = getApplicationContext().getPackageName();
        context = SplashAct.this;
        mUtilities = new Utilities(SplashAct.this);
        // This runs after PACKAGE_NAME is set, because the package lookup needs it.
        // setBaseAct and saveUserEntityinPreferences also build class names from PACKAGE_NAME, so
        // none of these calls may move above that assignment.
        GetKeyHash();
        setBaseAct(SplashAct.this);
        setSongListFragment(SplashAct.this);
        setFavouriteListFragment(SplashAct.this);
        setAboutUsFragment(SplashAct.this);
        setAppConstants(SplashAct.this);
        setUserRegEntity(SplashAct.this);
        // When no quality is saved this only opens the dialog and parsing starts later;
        // registration below runs either way and needs the product code that setAppConstants
        // stored just above.
        startParsing();
        doRegistrationInBkg();
    }
	/**
	 * Builds a new interstitial on the UI thread every time it is called; its listener either
	 * shows it or schedules the next attempt through startAdsTimer, so the ad loop continues
	 * through these two methods.
	 */
	public void showFullScreenAd() {
		try {
			runOnUiThread(new Runnable() {				
				public void run() {
					MyLog.e("SplashAct", "started showFullScreenAd");
					final InterstitialAd interstitial = new InterstitialAd(SplashAct.this);
					interstitial.setAdUnitId(AppConstants.ADMOB_INTERSTITIAL_AD_UNIT_ID);
					// Create ad request.
					AdRequest adRequest = new AdRequest.Builder().build();
					// Begin loading your interstitial.
					interstitial.loadAd(adRequest);
					interstitial.setAdListener(new AdListener() {
						
						@Override
						public void onAdLoaded() {														
							// The ad is shown 2000 ms after it loads, while the toast tells the
							// user it is coming; the flag is checked again when the delay ends
							// because onPause may have cleared it in the meantime.
							new Handler().postDelayed(new Runnable() {							
								@Override
								public void run() {
									if(BaseAct.bShowAds) {
									// Cleared as the ad shows, so pending startAdsTimer runnables do
									// not start another load while it is on screen.
									BaseAct.bShowAds = false;
									interstitial.show();
									}
								}
							}, 2000);
							Toast.makeText(SplashAct.this, "Loading ad..", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {
							// On failure the flag is reset and another load is scheduled after 1
							// ms; startAdsTimer still requires the app to be in the foreground and
							// online, so these retries stop when either check fails.
							BaseAct.bShowAds = true;
							super.onAdFailedToLoad(errorCode);
							startAdsTimer(1);
							MyLog.e("SplashAct", "started onAdFailedToLoad errorCode="+errorCode);
						}

						@Override
						public void onAdClosed() {
							// After the user closes the ad the next one is scheduled after
							// AppConstants.iAdsAfterTimeLimit, which setAppConstants sets to 60000
							// ms, so one minute.
							BaseAct.bShowAds = true;
							
							startAdsTimer(AppConstants.iAdsAfterTimeLimit);
							super.onAdClosed();
						}
							
						
					});
				}
			});
			
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Schedules showFullScreenAd after the given delay in milliseconds, but only if the app's
	 * process is in the foreground and the device is online at the moment of scheduling; otherwise
	 * nothing is scheduled and the ad loop stops.
	 */
	private void startAdsTimer(int iAdsAfterTimeLimit) {
		//Code to start timer and take action after the timer ends  
		if(isAppOnForeground(context) && utils.isOnline())
		{
			new Handler().postDelayed(new Runnable() {
				
				// Using handler with postDelayed called runnable run method

			    @Override
			    public void run() {
			        // Checked when the delay ends, not when it starts, so an activity paused in
			        // between stops the ad.
			        if(BaseAct.bShowAds)
		        	{
			        	showFullScreenAd();
		        	}
			    }
			}, iAdsAfterTimeLimit);
		}	
	}
	
	/**
	 * Maps the saved quality text to a ParserType: "2G/EDGE" gives LOW, "3G/Wi-Fi" gives MEDIUM,
	 * "HIGH" gives HIGH, compared case-insensitively; any other text returns null.
	 */
	private  ParserType getParserType()
	{
		ParserType parserType=null;
		// Relies on a quality already being saved, because getStreamingQualitySaved returns -1
		// otherwise; addBaseItemsData only runs after startParsing has found a saved index.
		String str = BaseActivity.StreamingQualityOptionsItems[getStreamingQualitySaved()];
		if(str.equalsIgnoreCase("2G/EDGE"))
		{
			parserType=ParserType.LOW;
		}else if(str.equalsIgnoreCase("3G/Wi-Fi"))
		{
			parserType=ParserType.MEDIUM;
		}else if(str.equalsIgnoreCase("HIGH"))
		{
			parserType=ParserType.HIGH;
		}
		return parserType;
	}
	 /**
	  * Returns the position in BaseActivity.StreamingQualityOptionsItems of the saved quality
	  * text, matched case-insensitively, or -1 when nothing matches.
	  */
	 private int getStreamingQualitySaved() 
	    {	   
	    	String qlty = "";
	    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
	    	// With no saved value the default "" matches no option, so a first launch gets -1 and
	    	// startParsing shows the quality dialog.
	    	qlty = preferences.getString("com.winjit.musiclib.STREAMING_QUALITY", "");	    	
	    	int i=0;
	    	for(String str : BaseActivity.StreamingQualityOptionsItems)
	    	{
	    		if(str.equalsIgnoreCase(qlty))
	    		{
	    			return i;
	    		}
	    		i++;
	    	}
	    	return -1;
	    }
        
	    
		/**
		 * Offers the quality options with the saved one pre-selected; with nothing saved the index
		 * is -1 and no option is checked.
		 */
		protected void showStreamingQualityOptionsDialog() {
	       
	        AlertDialog.Builder b = new AlertDialog.Builder(context)
	        .setTitle("Select Default Audio Quality")	       
	        .setSingleChoiceItems(BaseActivity.StreamingQualityOptionsItems, getStreamingQualitySaved(), new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which)
	                    {
	                    	onStreamingQualityOptionClicked(which);
	                    	dialog.dismiss();
	                    	dialog.cancel();		                    	
	        }});
	        // Not cancelable, so the dialog closes only through a choice, and the choice is what
	        // saves the quality and runs parsing again.
	        b.setCancelable(false);
	        b.show();			
		}
	
		/**
		 * Indices 0 to 2 save the option at that position; any other index saves nothing, and
		 * parsing is then not restarted.
		 */
		protected void onStreamingQualityOptionClicked(int which) 
		{
			switch (which) 
			{
			   	  case 0:                
		                       saveStreamingQuality(BaseActivity.StreamingQualityOptionsItems[0]);
			              break;
			              
			   	  case 1:
			   		     saveStreamingQuality(BaseActivity.StreamingQualityOptionsItems[1]);
			   		           break;
			   		           
			   	  case 2:
			   		     saveStreamingQuality(BaseActivity.StreamingQualityOptionsItems[2]);
			   		    	 break;
			   		    	 
				
			}
			
		}      
	
	/**
	 * Hands the favourites screen its layouts, view ids, drawables and feature switches through a
	 * static init call; play/pause, download and favourite are on, ringtone is off.
	 */
	public void setFavouriteListFragment(Context context) {
		FavouriteListEnt favouriteListEnt = new FavouriteListEnt();
		favouriteListEnt.res_layout_favourite_list_screen = R.layout.favourites_screen;
		favouriteListEnt.headerText ="Favourites";
		favouriteListEnt.res_layout_favourite_list_item = R.layout.favourites_list_item;
		favouriteListEnt.res_color_item_highlight = android.graphics.Color.BLACK;
		favouriteListEnt.res_color_item_normal = android.graphics.Color.WHITE;
		favouriteListEnt.res_drawable_list_play = R.drawable.play;
		favouriteListEnt.res_id_rclvwFavouriteSongs = R.id.xrclvwFavouriteSongs;
		favouriteListEnt.res_id_imgvwSongPlayPause = R.id.ximgvwListPlayPause;
		favouriteListEnt.res_id_txtvwSongArtist = R.id.xtxtvwSongArtist;
		favouriteListEnt.res_id_txtvwSongTitle = R.id.xtxtvwSongTitle;
		favouriteListEnt.res_id_progBarDownload = R.id.xprogBarDownload;
		favouriteListEnt.Item_Ringtone_Required = false;
		favouriteListEnt.res_id_imgvwSongDownload = R.id.ximgvwListItemDownload;
		favouriteListEnt.res_id_imgvwDownloadCancel = R.id.ximgvwDownloadCancel;
		favouriteListEnt.Item_Download_Required = true;
		favouriteListEnt.Item_Play_Pause_Required = true;
		favouriteListEnt.Exit_From_Here = false;
		favouriteListEnt.Item_Favourite_Required = true;
		favouriteListEnt.res_id_imgvwSongFavourite = R.id.ximgvwFavouriteIcon;
		favouriteListEnt.res_drawable_favourite_normal = R.drawable.favorite;
		favouriteListEnt.res_drawable_favourite_selected = R.drawable.favorite_sel;
		favouriteListEnt.showAdOnFavListItemClicked = false;
		favouriteListEnt.bShowAlbumName = true;
		FavouriteListFragment.initFavouriteListFragment(favouriteListEnt);
	}
			
	/**
	 * Saves the chosen quality text, confirms it with a centered toast and runs startParsing
	 * again; any exception is only printed.
	 */
	private void saveStreamingQuality(String str)
	{		
		try {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor prefsEditor = preferences.edit();
			prefsEditor.putString("com.winjit.musiclib.STREAMING_QUALITY", str);
			// commit writes synchronously, so the startParsing call below already sees the new
			// value and goes on to Parse_Version instead of reopening the dialog.
			prefsEditor.commit();
			Toast toast= Toast.makeText(this, "Default audio quality set successfully",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			startParsing();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stream qualities that getParserType derives from the saved setting.
	 */
	public enum ParserType
    {
    	LOW, MEDIUM, HIGH;
    }
	/**
	 * Single entry point for loading: it asks for a quality first if none is saved, otherwise it
	 * starts the version check, which leads on to ParserData and then the home screen.
	 */
	public void startParsing()
	{
		if(getStreamingQualitySaved() == -1)
		{
			showStreamingQualityOptionsDialog();
		}
		else {
			Parse_Version parse_Version = new Parse_Version();
			parse_Version.execute();
		}
	}


    /**
     * Turns the parsed audio and more-apps models into the library's AudioCls and MoreAppsCls
     * types and adds the five fixed home entries; it returns true on every path.
     */
    private boolean addBaseItemsData() {
        if (alAudio != null) {
            int i = 0;
            for (i = 0; i < alAudio.size(); i++) {
                AudioCls tempAudioCls = new AudioCls();
                tempAudioCls.setiId(alAudio.get(i).getiId());
                tempAudioCls.setStrTitle(alAudio.get(i).getStrTitle());
                tempAudioCls.setStrAlbum(alAudio.get(i).getStrAlbum());
                tempAudioCls.setStrArtist(alAudio.get(i).getStrArtist());
                tempAudioCls.setStrComposer(alAudio.get(i).getStrComposer());
                tempAudioCls.setStrSLinkLow(alAudio.get(i).getStrLowLink());
                tempAudioCls.setStrSLinkMid(alAudio.get(i).getStrMidLink());
                // The mid link set just above is overwritten here: with LOW quality the low link
                // takes the mid slot, and otherwise the mid link stays. For example, a 2G/EDGE
                // setting makes the player's mid link the low-quality URL.
                if(getParserType() == ParserType.LOW)
                {
                	tempAudioCls.setStrSLinkMid(alAudio.get(i).getStrLowLink());
                }
                else
                {
                	tempAudioCls.setStrSLinkMid(alAudio.get(i).getStrMidLink());
                }
                // The plain stream link is the mid link whatever the quality setting.
                tempAudioCls.setStrSLink(alAudio.get(i).getStrMidLink());
                alAudioLib.add(tempAudioCls);
            }

            // Home entries are added in a fixed order: the song list titled with the app name,
            // Settings, Favourites, Share App, About Us.
            HomeItemCls audio = new HomeItemCls();
            audio.setStrTitleText(context.getResources().getString(R.string.app_name));
            audio.setItemActivity(SongListAct.class);
            audio.setItemFragment(SongListFragment.class);
            audio.setAlAudio(alAudioLib);
            alBaseItems.add(audio);

            HomeItemCls settings = new HomeItemCls();
            settings.setStrTitleText("Settings");
            settings.setSettingRequired(true);
            alBaseItems.add(settings);


            HomeItemCls favourites = new HomeItemCls();
            favourites.setStrTitleText("Favourites");
            favourites.setItemActivity(FavouriteListActivity.class);
            favourites.setItemFragment(FavouriteListFragment.class);
            alBaseItems.add(favourites);

			HomeItemCls share = new HomeItemCls();
			share.setStrTitleText("Share App");
			share.setShareAppRequired(true);
			alBaseItems.add(share);

			HomeItemCls aboutus = new HomeItemCls();
			aboutus.setStrTitleText("About Us");
			aboutus.setItemActivity(AboutUsAct.class);
			aboutus.setItemFragment(AboutUsFragment.class);
			alBaseItems.add(aboutus);

            // More-apps entries keep the order they have in the parsed list.
            for (i = 0; i < alMoreApps.size(); i++) {
                MoreAppsCls moreAppCls = new MoreAppsCls();
                moreAppCls.setStrAppName(alMoreApps.get(i).getStrAppName());
                moreAppCls.setStrAppLink(alMoreApps.get(i).getStrAppLink());
                moreAppCls.setStrTLink(alMoreApps.get(i).getStrTLink());
                alLibMoreApps.add(moreAppCls);
            }

        }
        return true;
    }


    /**
     * Hands the About Us screen its layout, view ids, text and links through a static init call;
     * logos, registration and the rate-us entry are on.
     */
    public void setAboutUsFragment(Context context) {
        AboutUsEnt aboutUsEnt = new AboutUsEnt();
        aboutUsEnt.res_layout_aboutus_screen = R.layout.aboutus_screen;
        aboutUsEnt.res_id_txtvwAboutText = R.id.xtxtAboutText;
        aboutUsEnt.Brand_Logo_Required = true;
        aboutUsEnt.Client_Logo_Required = true;
        aboutUsEnt.User_Registration_Required = true;
        aboutUsEnt.res_id_imgvwBrandLogo = R.id.ximgvwBrandLogo;
        aboutUsEnt.res_id_imgvwClientLogo = R.id.ximgvwClientLogo;
        aboutUsEnt.res_id_imgvwUserRegistration = R.id.ximgvwRegister;
        aboutUsEnt.strAboutusText = getString(R.string.about_us_content);
        aboutUsEnt.bRateusRequired = true;
        aboutUsEnt.txtvwRateUsID = R.id.xtxtvwRateus;
        aboutUsEnt.bRateusRequired = true;
        aboutUsEnt.txtvwRateUsID = R.id.xtxtvwRateus;
        aboutUsEnt.res_color_aboutContentTextColor = Color.BLACK;
        aboutUsEnt.strBrandLink = "http://www.brand.example";
        aboutUsEnt.strClientLink = getResources().getString(R.string.client_Url);
        AboutUsFragment.initAboutUsFragment(aboutUsEnt);
    }

    /**
     * Hands the song list screen its layouts, view ids and drawables; download and favourite are
     * on, play/pause is off, and playback is shown once a download finishes.
     */
    public void setSongListFragment(Context context) {
        SongListEnt songListEnt = new SongListEnt();
        songListEnt.res_layout_song_screen = R.layout.songs_screen;
        songListEnt.res_id_rclvwSongs = R.id.xrclvwSongs;
        songListEnt.res_layout_song_list_item = R.layout.song_list_item;
        songListEnt.res_id_txtvwSongTitle = R.id.xtxtvwSongTitle;
        songListEnt.res_id_imgvwSongDownload = R.id.ximgvwListItemDownload;
        songListEnt.res_id_imgvwDownloadCancel = R.id.ximgvwDownloadCancel;
        songListEnt.res_id_imgvwSongPlayPause = R.id.ximgvwListPlayPause;
        songListEnt.res_id_progBarDownload = R.id.xprogBarDownload;
        songListEnt.Item_Play_Pause_Required = false;
        songListEnt.Item_Ringtone_Required = false;
        songListEnt.Item_Download_Required = true;
        songListEnt.Item_Favourite_Required = true;
        songListEnt.res_color_item_highlight = Color.BLACK;
        songListEnt.res_color_item_normal = Color.WHITE;
        songListEnt.res_id_imgvwSongFavourite = R.id.ximgvwFavouriteIcon;
        songListEnt.res_drawable_favourite_normal = R.drawable.favorite;
        songListEnt.res_drawable_favourite_selected = R.drawable.favorite_sel;
        songListEnt.res_drawable_list_play = R.drawable.play;
        songListEnt.Show_Play_After_Download = true;
        SongListFragment.initFragment(songListEnt);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the push registration resources held by GCMRegistrar for this activity.
        GCMRegistrar.onDestroy(this);
    }

    /**
     * Fills the BaseEnt that BaseAct reads for its layout, player controls, share text,
     * notification and repeat icons, then passes it to BaseAct.initBaseEnt.
     */
    public void setBaseAct(Context context) {
        BaseEnt baseEnt = new BaseEnt();
        baseEnt.res_layout_base_screen = R.layout.base_screen;
        baseEnt.strBaseTitle = "" + context.getString(R.string.app_name);
        baseEnt.res_drawable_base_logo = R.drawable.client_logo;
        baseEnt.res_id_toolbar = R.id.xtoolbar;
        baseEnt.res_drawable_menu_icon = R.drawable.menu;
        baseEnt.res_id_frmlayMainLayout = R.id.xlinlayMain;
        baseEnt.res_id_adview = R.id.xadView;
        baseEnt.res_id_txtvwSongTitle = R.id.xtxtvwBaseTitle;
        baseEnt.res_id_imgvwPlayPause = R.id.ximgvwPlayPause;
        baseEnt.action_bar_color = Color.rgb(152, 21, 00);
        baseEnt.res_id_seekbar = R.id.xskBar;
        baseEnt.res_id_txtvwCurrTime = R.id.xtxtvwCurrTime;
        baseEnt.res_id_txtvwTotalTime = R.id.xtxtvwTotalTime;
        baseEnt.res_drawable_playIcon = R.drawable.playbottombar;
        baseEnt.res_drawable_pauseIcon = R.drawable.pause;
        baseEnt.res_id_imgvwDownload = R.id.ximgvwDownload;
        baseEnt.res_id_imgvwNext = R.id.ximgvwNext;
        baseEnt.res_id_imgvwPrev = R.id.ximgvwPrev;
        baseEnt.Share_Required = true;
        baseEnt.res_id_imgvwShare = R.id.ximgvwShare;
        baseEnt.Admob_Banner_Required = true;
        baseEnt.Song_Notification_Required = true;
        baseEnt.res_id_txtvwHeaderTitle = R.id.xtxtvwHeaderTitle;
        baseEnt.EXTRA_SUBJECT = context.getResources().getString(R.string.app_name);
        // Share text reads "Check out '<app name>' app by <client name> at Google Play Store"
        // followed by a new line and the store link from resources.
        baseEnt.EXTRA_TEXT = "Check out '" + context.getResources().getString(R.string.app_name) + "' app by " + context.getString(R.string.client_name) + " at Google Play Store\n "+ context.getString(R.string.sharing_google_play_link);
        baseEnt.EXTRA_TITLE = context.getResources().getString(R.string.app_name);
        baseEnt.SHARE_TYPE = "text/plain";
        baseEnt.CHOOSER_TITLE = "Share via...";
        baseEnt.notificationEnt = new NotificationEnt();
        baseEnt.notificationEnt.Small_Icon_Res_ID = R.drawable.ic_launcher;
        baseEnt.notificationEnt.Content_Text = "App is running!";
        baseEnt.notificationEnt.Content_Title = context.getString(R.string.app_name);
        baseEnt.notificationEnt.Content_Ticker = context.getString(R.string.app_name) + " App is running!";
        // Written in the "package/class" form of a component name, here built from PACKAGE_NAME
        // with the class name added.
        baseEnt.notificationEnt.HomeActClass = PACKAGE_NAME + "/" + PACKAGE_NAME + ".SplashAct";
        baseEnt.Song_Repeat_Required = true;
        baseEnt.res_id_imgvwRepeat = R.id.ximgvwRepeat;
        baseEnt.res_drawable_repeatOff = R.drawable.repeat_off;
        baseEnt.res_drawable_repeatOne = R.drawable.repeat_once;
        baseEnt.res_drawable_repeatAll = R.drawable.repeat_all;
        baseEnt.Exit_From_Here = true;
        baseEnt.More_Apps_Corousel_Required = false;
        baseEnt.res_id_rclvwMoreApps = R.id.xrclvwMoreApps;
        baseEnt.res_layout_more_apps_item = R.layout.more_apps_item;
        baseEnt.res_id_imgvwMoreAppsIcon = R.id.ximgvwMoreAppsIcon;
        baseEnt.res_id_relativelayoutMoreappsbtn = R.id.xrelayMoreApps;
        BaseAct.initBaseEnt(baseEnt);
    }


    /**
     * Starts the ad timer and opens BaseAct with the built home and more-apps lists, then finishes
     * this activity.
     */
    private void LaunchHomeScreen() {
    	startAdsTimer(AppConstants.iAdsAfterTimeLimit);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Set when this activity is started with the "SongListFragment" extra; with music
            // playing the existing BaseAct is brought forward instead of a fresh launch.
            boolean openSongs = bundle.getBoolean("SongListFragment");
            if (openSongs) {
                if (BaseAct.mediaPlayer != null) {
                    if (BaseAct.mediaPlayer.isPlaying()) {
                        Intent intent = new Intent(context, BaseAct.class);
                        // SINGLE_TOP and REORDER_TO_FRONT reuse the BaseAct already in the task,
                        // and the extra asks it to show the song list; the return skips the normal
                        // launch below.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putParcelableArrayListExtra("com.winjit.musiclib.v2.HOME_ITEMS_LIST", alBaseItems);
                        intent.putParcelableArrayListExtra("com.winjit.musiclib.v2.MORE_APPS_LIST", alLibMoreApps);
                        intent.putExtra("SongListFragment", true);
                        startActivity(intent);
                        finish();
                        mUtilities.hideProgressDialog();
                        return;
                    } else {
                        // With nothing playing, the playback notification is removed and the
                        // normal launch below follows.
                        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        mNotificationManager.cancel(BaseAct.iNotificationID);
                    }
                } else {
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.cancel(BaseAct.iNotificationID);
                }
            }
        }

        // The normal launch runs on a new thread that hides the progress dialog, starts BaseAct
        // with both lists and finishes this activity.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                mUtilities.hideProgressDialog();
                Intent intent = new Intent(context, BaseAct.class);
                intent.putParcelableArrayListExtra("com.winjit.musiclib.v2.HOME_ITEMS_LIST", alBaseItems);
                intent.putParcelableArrayListExtra("com.winjit.musiclib.v2.MORE_APPS_LIST", alLibMoreApps);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
            }
        });
        thread.start();
    }

    /**
     * Stores keys, messages and ad settings in AppConstants' static fields; it has to run before
     * registration and the ad calls, which read the product code, the interval and the ad unit id
     * from there.
     */
    public void setAppConstants(Context context) {
        AppConstants.twitter_consumer_key = "";
        AppConstants.twitter_secret_key = "";
        AppConstants.Flurry_Key = "";
        AppConstants.Flurry_Key_Tablet = "";
        AppConstants.CALLBACK_URL = "";
        AppConstants.Facebook_App_ID = context.getString(R.string.facebookId);
        AppConstants.ApplicationProductCode = context.getString(R.string.product_code);
        AppConstants.NetworkNotAvailable = context.getString(R.string.network_error_message);
        AppConstants.ServerErrorMessage = context.getString(R.string.server_error_message);
        AppConstants.DataNotAvailable = context.getString(R.string.data_not_available);
        AppConstants.DialogTitle = context.getString(R.string.app_name);
        AppConstants.Google_Analytics_ID = context.getString(R.string.google_analytics);
        // Interval between interstitials in milliseconds, so 60000 is one minute.
        AppConstants.iAdsAfterTimeLimit = 60000;
        AppConstants.ADMOB_INTERSTITIAL_AD_UNIT_ID = context.getString(R.string.Admob_Id_interstitial);
    }

    /**
     * Gives the push registration form its layout and view ids, and names this class as the
     * activity that comes after it.
     */
    public void setUserRegEntity(Context context) {
        // setting Ids of xml in UserRegistrationEntity class
        UserRegistrationEntity userEntity = new UserRegistrationEntity();
        userEntity.res_layout_pushnotification_loginform = R.layout.pushnotification_loginform;
        userEntity.res_id_xtxtvwFacebookDetails = R.id.xtxtvwFacebookDetails;
        userEntity.res_id_xedtxtpushedtName = R.id.xpushedtName;
        userEntity.res_id_xedtxtpushedtlocation = R.id.xpushedtlocation;
        userEntity.res_id_xedtxtpushedtEmaiId = R.id.xpushedtEmaiId;
        userEntity.res_id_xbtnpushRegister = R.id.xpushbtnRegister;
        userEntity.res_id_xchkpushCheckBox = R.id.xpushCheckBox;
        userEntity.res_id_xbtnpushSkip = R.id.xpushbtnSkip;
        userEntity.str_app_name = context.getString(R.string.app_name);
        userEntity.NextActivityClass = SplashAct.class;
        userEntity.APP_PACKAGE_NAME = context.getApplicationContext().getPackageName();
        // Preferences are written before the entity is published on UserRegistration.userEntity.
        saveUserEntityinPreferences(context);
        UserRegistration.userEntity = userEntity;
    }

    
    /**
     * Stores the notification icon, app name and first activity name under GCMIntentService's
     * keys; a failure is only printed.
     */
    private void saveUserEntityinPreferences(Context context) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor prefsEditor = preferences.edit();
            prefsEditor.putInt(GCMIntentService.APP_ICON_RES_ID, R.drawable.ic_launcher);
            prefsEditor.putString(GCMIntentService.APP_NAME, context.getString(R.string.app_name));
            prefsEditor.putString(GCMIntentService.FIRST_CLASS, PACKAGE_NAME + ".SplashAct");
            prefsEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Hashes each signing certificate with the "SHA" digest and Base64-encodes it with
     * Base64.DEFAULT, which ends with a newline. With several signatures, key_hash keeps the
     * last one. On an exception it keeps its previous value, which is null on a first run.
     */
    private void GetKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(PACKAGE_NAME, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key_hash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                System.out.println(key_hash);
                MyLog.d("SplashAct", "keyhash = " + key_hash);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Sets up the push objects and starts the registration process, then sends the registration id
     * to the server once, guarded by the "UserRegistration" preference.
     */
    private void doRegistrationInBkg() {
        try {
            mConnReceiver = new GCMReceiver();
            serverutility = new ServerUtilities(context);
            userinfo = new UserRegistration();
            serverutility.settingProductCode(AppConstants.ApplicationProductCode);
            // Any exception from this setup is printed and the preference check below still runs.
            userinfo.doPushNotifiacationProcess(context);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        try {
            buserInfo = preferences.getBoolean(
                    "UserRegistration", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends only when a registration id exists and has not been saved on the server yet, so
        // later launches skip the upload once it has succeeded.
        if (!UserRegistration.regId.equals("") && !buserInfo) {
            savePushNotificationDetails();
        }
    }
    /**
     * Does nothing when offline; otherwise uploads the id on a background thread.
     */
    public void savePushNotificationDetails() {
        if (mUtilities.isOnline(SplashAct.this)) {
            Thread threadsaveInServer = new Thread(new Runnable() {
                public void run() {
                    try {
                        if (UserRegistration.regId != null) {
                            Boolean bflagSaved = serverutility.SendDataToServer(UserRegistration.regId);
                            // The flag is set only after a successful upload, so a failed upload
                            // is tried again on the next launch.
                            if (bflagSaved) {
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SplashAct.this);
                                SharedPreferences.Editor prefsEditor = preferences.edit();
                                prefsEditor.putBoolean(
                                        "UserRegistration", true);
                                prefsEditor.commit();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            threadsaveInServer.start();
        }
    }
        /**
         * First stage of loading: shows a progress dialog, checks online for a newer catalog
         * version, and chooses how ParserData should load.
         */
        public class Parse_Version extends AsyncTask<String,Void, Void>
	    {
	    	boolean isnewversion = false;
			
			@Override
			protected void onPreExecute()
			{
				super.onPreExecute();
					mProgressDialog = ProgressDialog.show(SplashAct.this, "",
							"Please wait...", true);
					mProgressDialog.setCancelable(true);
					mProgressDialog.setCanceledOnTouchOutside(false);
					mProgressDialog.show();
					// The helper is created here and kept in the field, so the ParserData started
					// from onPostExecute reuses it.
					parserHelper = new ParserHelper(context, "Version");
			}
			
			@Override
			protected Void doInBackground(String... word) 
			{
				try {
					// Offline, there is no version check: isnewversion stays false and the catalog
					// is read from the offline JSON, which ParserData(false) then reads again.
					if(utils.isOnline(context))
				     {
						isnewversion = parserHelper.parseVersion(json_Version_URL,
						"Version"); 
					
					} else
					{
						utils.showNetworkErrotToast(context);   
						mAudioContainer =  parserHelper.Parse_OffLineJSON();
					}
				}catch(Exception e)
					{
					e.printStackTrace();
					}
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result)
			{
				super.onPostExecute(result);
				try
				{
					if(mProgressDialog.isShowing())
					mProgressDialog.dismiss();
					// For a new version the user chooses: Yes starts ParserData(true) to fetch the
					// new content, No starts ParserData(false) to use the offline copy.
					if(isnewversion)
					{   
						ContextThemeWrapper themewrapper = new ContextThemeWrapper(SplashAct.this, android.R.style.Theme_DeviceDefault);
						AlertDialog.Builder newversionDialog = new AlertDialog.Builder(themewrapper);
						newversionDialog.setCancelable(false);
						newversionDialog.setTitle("New Song List");
						newversionDialog.setMessage("New Songs Available!! Would you like to view the New Songs?");
						newversionDialog.setPositiveButton("Yes. View", new DialogInterface.OnClickListener() { 
						public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss(); 
						dialog.cancel();  
						try
						{
							ParserData mainDataAsync = new ParserData(true);
							mainDataAsync.execute();
						}catch(Exception e)
						{
							e.printStackTrace();
						}
						}
						});
						newversionDialog.setNegativeButton("No. Continue", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						ParserData mainDataAsync = new ParserData(false);
						mainDataAsync.execute();
						}
						});
						newversionDialog.show();
					}	
						else
						{
							// Without a new version, or after an exception, loading continues from
							// the offline copy.
							ParserData mainDataAsync = new ParserData(false);
							mainDataAsync.execute();
						}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
	    }

    /**
     * Second stage of loading: it reads the catalog into mAudioContainer, builds the home lists
     * and always ends by launching the home screen.
     */
    public class ParserData extends AsyncTask<String, Void, Void> {
        boolean newVersion =false;
        /**
         * true fetches the content URL, false reads the offline JSON.
         */
        public ParserData(boolean isNewVersion) {
			newVersion = isNewVersion;
		}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ProgressDialog.show(SplashAct.this, "",
                    "Please wait...", true);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        }


        @Override
        protected Void doInBackground(String... params) {
            if(newVersion){
	            	try {
	            			// If this throws, mAudioContainer keeps whatever it held before; when
	            			// that is null, no home items are built.
	            			mAudioContainer = parserHelper.parseArticlesOffline(json_Content_URL,  strURLname);
	            		} catch (Exception e) {
	            		e.printStackTrace();
	             		}
            	}
            else{
            	mAudioContainer = parserHelper.Parse_OffLineJSON();
            }
            	
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A null container skips addBaseItemsData, and LaunchHomeScreen still runs with the
            // lists as they are.
            if (mAudioContainer != null) {
                alAudio = mAudioContainer.getAudio_List();
                alMoreApps = mAudioContainer.getMore_Apps();
                addBaseItemsData();
            }
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            LaunchHomeScreen();
        }
    }
	/**
	 * Sends one analytics event; value may be null, as onStart passes it.
	 */
	public void TrackEvent(String category,String action,String label,Long value){
		EasyTracker easyTracker = EasyTracker.getInstance(this);		
        easyTracker.send(MapBuilder
                .createEvent(category,	 // Event category (required)
                        		action,		// Event action (required)
                        		label,			// Event label
                        		value)			// Event value
                        		.build());
	
	}
	
	/** Google analytics implementation start */
	 /**
		 * Call the ActivityStart on start
		 */
		@Override
		protected void onStart() 
		{
			super.onStart();
			// Re-enables ads each time this activity becomes visible; onPause turns them off
			// again.
			BaseAct.bShowAds = true;
			EasyTracker.getInstance(this).activityStart(this); 
			GoogleAnalytics.getInstance(this).getTracker(AppConstants.Google_Analytics_ID); 
			AnalyticsHelper.getInstance(this).TrackScreen("Splash Screen");
			// Logs an "App Start" event under this class's name.
			TrackEvent(this.getClass().getName()+" screen", "Screen viewed", "App Start", null);
			
		}
		
		/**
		 * Call the Activitystop on stop
		 */
		@Override
		protected void onStop() 
		{
			super.onStop();
			EasyTracker.getInstance(this).activityStop(this); 
		}
		
		/** Google analytics implementation end */

	    @Override
	    protected void onResume() {
	    	super.onResume();
			BaseAct.bShowAds = true;
	    }
	    
		@Override
		protected void onPause() {
			super.onPause();
			// Stops pending ad timers and delayed shows from opening an ad while this activity is
			// paused.
			BaseAct.bShowAds = false;
		}
		/**
		 * True only if a running process has foreground importance and a process name equal to
		 * this package name; a null process list gives false.
		 */
		private static boolean isAppOnForeground(Context context) {
	        boolean isOnForeground = false;
	        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
	        if (appProcesses == null) {
	            return isOnForeground;
	        }
	        final String packageName = context.getPackageName();
	        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
	            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
	                isOnForeground = true;
	                break;
	            }
	        }
	        return isOnForeground;
	    }
}
