/*
 * Initialises the Audience Network SDK, reads stored ad ids and fetches a remote config whose two
 * ad-id strings are saved to the "MyPrefsFile" preferences. The editor that the fetch callback
 * writes through is created in onCreate just before the request is sent. Which screen follows
 * depends on a one-time network check. The retry button opens the system settings, and onRestart
 * recreates the activity on return.
 */
package com.dranetec.freeguideforstarutsav;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.dranetec.freeguideforstarutsav.ads.AdConfigReader;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import starutsav.dranetec.freeguideforstarutsav.R;

/**
 * Launch screen. It requests the ad-id config, then after 7000 ms moves to SkipActivity if a
 * network was present at creation. Otherwise it shows the retry view until a return finds one.
 */
public class SplashActivity extends AppCompatActivity {


    RelativeLayout retryLayout;
    /**
     * Expected to return a JSON object whose "Ads" array holds the AdMob id string at index 0 and
     * the Facebook id string at index 1.
     */
    static String configUrl = "https://raw.githubusercontent.com/example-user/StarUtsavGuide/main/StarUtsavGuide";
    /**
     * Created in onCreate before fetchAdIds runs; the response callback writes through it.
     */
    SharedPreferences.Editor prefsEditor;
    Context context;
    Button retryButton;

    /**
     * Any JSON error or failed request is swallowed, so the stored ids keep whatever values the
     * preferences file held before.
     */
    private void fetchAdIds() {

    Volley.newRequestQueue(this).add(new StringRequest(configUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);

                    String admobIds = object.getJSONArray("Ads").getString(0);
                    String facebookIds = object.getJSONArray("Ads").getString(1);
                    prefsEditor.putString("Admob_Ids", admobIds);
                    prefsEditor.putString("Facebook_Ids", facebookIds);
                    // apply writes asynchronously and commit then writes synchronously, so the
                    // values are on disk when the callback returns.
                    prefsEditor.apply();
                    prefsEditor.commit();
                } catch (JSONException exception) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));

    }

    /**
     * Stricter than the checks in MoreActivity and AppsLoader: the active network must be both
     * connected and available, not merely connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.isAvailable();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        context=this;



        LinearLayout splash = findViewById(R.id.splash);


        AudienceNetworkAds.initialize(context);
        AdConfigReader.readAdIds(this);
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        fetchAdIds();

        retryButton = findViewById(R.id.retry_buttton);
        retryLayout = findViewById(R.id.retry_view);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return from the settings is picked up in onRestart.
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        });

        // Checked at creation; onRestart starts over while the retry view shows.
        if (isNetworkAvailable()) {
            retryLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mainIntent = new Intent(SplashActivity.this, SkipActivity.class);
                    startActivity(mainIntent);

                    // Finishing after starting SkipActivity keeps back from returning to the
                    // splash.
                    finish();
                }
            }, 7000);

        } else {
            retryLayout.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the settings, so a connection turned on there is seen.
        if (retryLayout.getVisibility() == View.VISIBLE) {
            recreate();
        }
    }
}
