// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the about-us screen as an activity class that the home menu names.
package com.winjit.musiclib;

import android.app.Activity;

public class AboutUsAct extends Activity {
}
