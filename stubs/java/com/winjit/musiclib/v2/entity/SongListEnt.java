// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the song list screen's configuration.
package com.winjit.musiclib.v2.entity;

public class SongListEnt {
    public int res_layout_song_screen, res_id_rclvwSongs, res_layout_song_list_item, res_id_txtvwSongTitle;
    public int res_id_imgvwSongDownload, res_id_imgvwDownloadCancel, res_id_imgvwSongPlayPause;
    public int res_id_progBarDownload, res_color_item_highlight, res_color_item_normal;
    public int res_id_imgvwSongFavourite, res_drawable_favourite_normal, res_drawable_favourite_selected;
    public int res_drawable_list_play;
    public boolean Item_Play_Pause_Required, Item_Ringtone_Required, Item_Download_Required;
    public boolean Item_Favourite_Required, Show_Play_After_Download;
}
