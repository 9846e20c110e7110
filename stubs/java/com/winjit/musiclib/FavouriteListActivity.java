// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the favourites screen as an activity class that the home menu names.
package com.winjit.musiclib;

import android.app.Activity;

public class FavouriteListActivity extends Activity {
}
