// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the song list as a fragment class that the home menu names, holding its configuration.
package com.winjit.musiclib.v2.fragment;

import android.app.Fragment;

import com.winjit.musiclib.v2.entity.SongListEnt;

public class SongListFragment extends Fragment {
    public static SongListEnt songListEnt;

    public static void initFragment(SongListEnt ent) {
        songListEnt = ent;
    }
}
