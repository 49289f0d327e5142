/*
 * Starts a Facebook native ad load and starts an AdMob request only from that load's error
 * callback, so at most one of the two containers receives an ad. Both loads answer later through
 * listeners, which then change the views passed in. A Facebook ad is shown as a bare headline
 * TextView added to nativeAdLayout, while an AdMob ad is bound into admobView, which is then added
 * to admobLayout.
 */
package com.dranetec.freeguideforstarutsav.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import starutsav.dranetec.freeguideforstarutsav.R;

/**
 * Shows one native ad: Facebook's first, and AdMob's only when Facebook's fails. When both fail,
 * both containers stay empty.
 */
public class AdLoader {

    /**
     * Returns before any ad arrives. Nothing clears nativeAdLayout, so each call that loads adds
     * another headline.
     */
    public static void showNativeAd(final Context context, String facebookId, final NativeAdLayout nativeAdLayout,
                                    final String admobId, final LinearLayout admobLayout, final UnifiedNativeAdView admobView) {
        // Final so that onAdLoaded can read the headline from this same object.
        final NativeAd nativeAd = new NativeAd(context, facebookId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                TextView headline = new TextView(context);
                headline.setText(nativeAd.getAdHeadline());
                nativeAdLayout.addView(headline);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The AdMob id and views reach this callback from showNativeAd's arguments, which
                // is why they are declared final there.
                showAdmobNativeAd(context, admobId, admobLayout, admobView);
            }
        });
        nativeAd.loadAd();
    }

    private static void showAdmobNativeAd(Context context, String admobId, final LinearLayout admobLayout, final UnifiedNativeAdView admobView) {
        // The AdMob AdLoader is named in full because this class is also called AdLoader.
        new com.google.android.gms.ads.AdLoader.Builder(context, admobId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // admobView must contain a TextView with id ad_headline; otherwise
                        // findViewById gives null and setText throws.
                        TextView headline = admobView.findViewById(R.id.ad_headline);
                        headline.setText(ad.getHeadline());
                        admobView.setHeadlineView(headline);
                        admobView.setNativeAd(ad);
                        // admobView must not have a parent yet, since Android throws when a view
                        // that already has one is added to another.
                        admobLayout.addView(admobView);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
