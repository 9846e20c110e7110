// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the streaming quality labels that the splash screen offers and compares.
package com.winjit.musiclib;

public class BaseActivity {
    public static String[] StreamingQualityOptionsItems = {"2G/EDGE", "3G/Wi-Fi", "HIGH"};
}
