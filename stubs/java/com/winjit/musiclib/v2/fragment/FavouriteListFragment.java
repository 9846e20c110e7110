// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the favourites list as a fragment class that the home menu names, holding its configuration.
package com.winjit.musiclib.v2.fragment;

import android.app.Fragment;

import com.winjit.musiclib.v2.entity.FavouriteListEnt;

public class FavouriteListFragment extends Fragment {
    public static FavouriteListEnt favouriteListEnt;

    public static void initFavouriteListFragment(FavouriteListEnt ent) {
        favouriteListEnt = ent;
    }
}
