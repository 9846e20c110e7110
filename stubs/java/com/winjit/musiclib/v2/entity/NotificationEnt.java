// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the playback notification's configuration.
package com.winjit.musiclib.v2.entity;

public class NotificationEnt {
    public int Small_Icon_Res_ID;
    public String Content_Text, Content_Title, Content_Ticker, HomeActClass;
}
