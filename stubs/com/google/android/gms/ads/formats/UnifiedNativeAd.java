/*
 * Holds only a headline and has a public constructor, while real ads come only from the SDK.
 */
package com.google.android.gms.ads.formats;

/** Stand-in for the AdMob SDK (see README): a loaded native ad's headline. */
public class UnifiedNativeAd {

    private final String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
