/*
 * Has only these two callbacks, while the real listener also reports clicks, impressions and media
 * downloads.
 */
package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (see README): the two callbacks NativeAd makes. */
public interface NativeAdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
