// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the about-us screen's configuration.
package com.winjit.musiclib.v2.entity;

public class AboutUsEnt {
    public int res_layout_aboutus_screen, res_id_txtvwAboutText, res_id_imgvwBrandLogo, res_id_imgvwClientLogo;
    public int res_id_imgvwUserRegistration, txtvwRateUsID, res_color_aboutContentTextColor;
    public boolean Brand_Logo_Required, Client_Logo_Required, User_Registration_Required, bRateusRequired;
    public String strAboutusText, strBrandLink, strClientLink;
}
