// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the push registration form's configuration, as the splash screen fills it.
package com.winjit.musiclib.entity;

public class UserRegistrationEntity {
    public int res_layout_pushnotification_loginform;
    public int res_id_xtxtvwFacebookDetails;
    public int res_id_xedtxtpushedtName;
    public int res_id_xedtxtpushedtlocation;
    public int res_id_xedtxtpushedtEmaiId;
    public int res_id_xbtnpushRegister;
    public int res_id_xchkpushCheckBox;
    public int res_id_xbtnpushSkip;
    public String str_app_name;
    public Class<?> NextActivityClass;
    public String APP_PACKAGE_NAME;
}
