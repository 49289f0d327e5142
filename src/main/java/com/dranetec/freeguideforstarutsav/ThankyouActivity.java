/*
 * Exit screen with a native ad, a rating link, a way out and a way back into the app. onCreate
 * reads the ad ids and hands AdLoader the ids and containers of both ad networks, plus a freshly
 * inflated AdMob native view. It then wires three click targets, and each one plays the push
 * animation first.
 */
package com.dranetec.freeguideforstarutsav;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranetec.freeguideforstarutsav.ads.AdConfigReader;
import com.dranetec.freeguideforstarutsav.ads.AdIds;
import com.dranetec.freeguideforstarutsav.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import starutsav.dranetec.freeguideforstarutsav.R;

public class ThankyouActivity extends AppCompatActivity {


     Context context=this;

    /**
     * Back finishes this activity and those below it with the same affinity, matching the exit
     * button rather than returning to the previous screen.
     */
    @Override
    public void onBackPressed() {

        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdIds adIds = AdConfigReader.readAdIds(context);
        // The AdMob native view is inflated with a null root, so it starts detached from any
        // parent.
        AdLoader.showNativeAd(context, adIds.getFacebookNativeId(), findViewById(R.id.native_ad_container), adIds.getAdmobNativeId(), findViewById(R.id.Admob_Native), (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.admob_native, null));

        TextView textView = findViewById(R.id.linearstar);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                // Opens this package's page through the market scheme, or on the web without a store app.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        RelativeLayout exit = findViewById(R.id.exit);
        RelativeLayout no = findViewById(R.id.no);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                finishAffinity();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                // Returns to SkipActivity and finishes this screen so back does not land on it
                // again.
                startActivity(new Intent(context, SkipActivity.class));
                finish();
            }
        });

    }
}
