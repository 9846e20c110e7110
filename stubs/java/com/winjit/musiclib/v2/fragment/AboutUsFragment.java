// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the about-us page as a fragment class that the home menu names, holding its configuration.
package com.winjit.musiclib.v2.fragment;

import android.app.Fragment;

import com.winjit.musiclib.v2.entity.AboutUsEnt;

public class AboutUsFragment extends Fragment {
    public static AboutUsEnt aboutUsEnt;

    public static void initAboutUsFragment(AboutUsEnt ent) {
        aboutUsEnt = ent;
    }
}
