/*
 * Holds the two native ad ids as a fixed pair that callers read through the getters; the values
 * are kept exactly as passed, empty or null included.
 */
package com.dranetec.freeguideforstarutsav.ads;

/**
 * The native ad placement ids that SplashActivity saves from the config.
 */
public class AdIds {

    private final String facebookNativeId;
    private final String admobNativeId;

    public AdIds(String facebookNativeId, String admobNativeId) {
        this.facebookNativeId = facebookNativeId;
        this.admobNativeId = admobNativeId;
    }

    public String getFacebookNativeId() {
        return facebookNativeId;
    }

    public String getAdmobNativeId() {
        return admobNativeId;
    }
}
