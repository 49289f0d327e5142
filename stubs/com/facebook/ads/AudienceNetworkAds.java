/*
 * initialize does nothing here, unlike the real SDK call, which sets up Audience Network.
 */
package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK (see README): there is nothing to set up. */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
