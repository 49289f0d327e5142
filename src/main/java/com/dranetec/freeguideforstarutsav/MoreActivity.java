/*
 * Fetches a JSON document listing apps and shows it as a three-column grid of tappable cells.
 * onCreate looks up the progress bar, the grid and two layouts, then sends a Volley request whose
 * success callback hands the body to populateApps. populateApps reads the "ad1" array. Only when
 * that array is non-empty and a network check passes does it hide the progress bar, reveal both
 * layouts and collect image paths, names, links and banners into parallel lists, before binding an
 * AppListAdapter. The view fields must be assigned before the request goes out, because both
 * callbacks use them.
 */
package com.dranetec.freeguideforstarutsav;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetec.freeguideforstarutsav.adapter.AdBannerAdapter;
import com.dranetec.freeguideforstarutsav.adapter.AppListAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import starutsav.dranetec.freeguideforstarutsav.R;

public class MoreActivity extends AppCompatActivity {

    /**
     * Stays visible until populateApps finds a non-empty list with a network present, or until the
     * request fails.
     */
    ProgressBar progressBar;
    /**
     * Same endpoint as AppsLoader. The body must be a JSON object that holds an "ad1" array.
     */
    String jsonUrl = "https://my-json-server.typicode.com/example-user/RajMandir4/db";
    RecyclerView recyclerView;
    AppListAdapter adapter;
    LinearLayout  appsLayout,apps1Layout;




    /**
     * True for an active network that is connected or still connecting. A null NetworkInfo, as
     * when no network is active, gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }


    @SuppressLint("WrongConstant")
    public void populateApps(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // A missing or non-array "ad1" throws here and is caught below, so the screen keeps
            // its progress bar.
            JSONArray jsonArray = object.getJSONArray("ad1");


            ArrayList<String> imgArray = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> linkArray = new ArrayList<>();
            ArrayList<String> banners = new ArrayList<>();

            if (jsonArray.length() != 0) {

                // Checked at parse time. Without a network the lists stay empty, the layouts stay
                // hidden and the grid still receives an adapter with zero items.
                if (isNetworkAvailable()) {
                    progressBar.setVisibility(View.GONE);
                    appsLayout.setVisibility(View.VISIBLE);
                    apps1Layout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each entry must hold all four keys. One missing key throws and abandons
                        // the whole parse, including entries already collected, because the
                        // adapter is set only afterwards.
                        JSONObject single_array = jsonArray.getJSONObject(i);
                        String img = single_array.getString("image_path");
                        String ads_name = single_array.getString("ads_name");
                        String ads_link = single_array.getString("ads_Link");
                        String adsBanner = single_array.getString("banner");
                        imgArray.add(img);
                        names.add(ads_name);
                        linkArray.add(ads_link);
                        banners.add(adsBanner);
                    }

                }

                // Three columns over the adapter's count of five times the entries: 4 entries give
                // 20 cells, or 7 rows with 2 in the last.
                recyclerView.setLayoutManager(new GridLayoutManager(MoreActivity.this, 3));
                adapter = new AppListAdapter(MoreActivity.this, imgArray, names, linkArray, true);
                recyclerView.invalidate();
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);

                AdBannerAdapter adBannerAdapter = new AdBannerAdapter(MoreActivity.this, banners, names, linkArray, true);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




 @Override
    public void onBackPressed() {
        MoreActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more);


        progressBar = findViewById(R.id.pro);
        recyclerView = findViewById(R.id.rvvertical);
        appsLayout = findViewById(R.id.apps);
        apps1Layout = findViewById(R.id.apps1);




        // The first callback hands the response to populateApps. The second one hides the
        // progress bar.
        Volley.newRequestQueue(MoreActivity.this).add(new StringRequest(jsonUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                populateApps(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
            }
        }));




    }
}
