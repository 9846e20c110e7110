// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the favourites screen's configuration.
package com.winjit.musiclib.v2.entity;

public class FavouriteListEnt {
    public int res_layout_favourite_list_screen, res_layout_favourite_list_item, res_color_item_highlight;
    public int res_color_item_normal, res_drawable_list_play, res_id_rclvwFavouriteSongs;
    public int res_id_imgvwSongPlayPause, res_id_txtvwSongArtist, res_id_txtvwSongTitle, res_id_progBarDownload;
    public int res_id_imgvwSongDownload, res_id_imgvwDownloadCancel, res_id_imgvwSongFavourite;
    public int res_drawable_favourite_normal, res_drawable_favourite_selected;
    public String headerText;
    public boolean Item_Ringtone_Required, Item_Download_Required, Item_Play_Pause_Required, Exit_From_Here;
    public boolean Item_Favourite_Required, showAdOnFavListItemClicked, bShowAlbumName;
}
