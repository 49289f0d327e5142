/*
 * Reads both native ad ids from the private preferences in one call, Facebook's first and AdMob's
 * second, in the order the AdIds constructor takes them.
 */
package com.dranetec.freeguideforstarutsav.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads back the ids SplashActivity stores in "MyPrefsFile"; an id not stored yet is "".
 */
public class AdConfigReader {

    public static AdIds readAdIds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        return new AdIds(prefs.getString("Facebook_Ids", ""), prefs.getString("Admob_Ids", ""));
    }
}
