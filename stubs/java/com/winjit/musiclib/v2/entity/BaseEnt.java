// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the home screen's configuration, as the splash screen fills it.
package com.winjit.musiclib.v2.entity;

public class BaseEnt {
    public int res_layout_base_screen, res_drawable_base_logo, res_id_toolbar, res_drawable_menu_icon;
    public int res_id_frmlayMainLayout, res_id_adview, res_id_txtvwSongTitle, res_id_imgvwPlayPause;
    public int action_bar_color, res_id_seekbar, res_id_txtvwCurrTime, res_id_txtvwTotalTime;
    public int res_drawable_playIcon, res_drawable_pauseIcon, res_id_imgvwDownload, res_id_imgvwNext;
    public int res_id_imgvwPrev, res_id_imgvwShare, res_id_txtvwHeaderTitle, res_id_imgvwRepeat;
    public int res_drawable_repeatOff, res_drawable_repeatOne, res_drawable_repeatAll;
    public int res_id_rclvwMoreApps, res_layout_more_apps_item, res_id_imgvwMoreAppsIcon;
    public int res_id_relativelayoutMoreappsbtn;
    public String strBaseTitle, EXTRA_SUBJECT, EXTRA_TEXT, EXTRA_TITLE, SHARE_TYPE, CHOOSER_TITLE;
    public boolean Share_Required, Admob_Banner_Required, Song_Notification_Required;
    public boolean Song_Repeat_Required, Exit_From_Here, More_Apps_Corousel_Required;
    public NotificationEnt notificationEnt;
}
