/*
 * Builds an empty request, while the real builder also accepts targeting such as keywords.
 */
package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (see README): a request carries nothing here. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
