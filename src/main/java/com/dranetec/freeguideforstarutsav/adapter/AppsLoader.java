/*
 * Static helper that fetches the app-list JSON and fills a caller's RecyclerView with a
 * three-column AppListAdapter grid. loadApps queues a Volley request on a new queue for the given
 * context. The success callback parses the "ad1" array, and when it is non-empty and
 * isNetworkAvailable passes, it hides the progress bar and collects the entries before binding the
 * adapter. The same context is handed to the adapter, which uses it for Glide and for starting
 * link intents.
 */
package com.dranetec.freeguideforstarutsav.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsLoader {
    /**
     * Same endpoint that MoreActivity requests.
     */
    static String appsUrl = "https://my-json-server.typicode.com/example-user/RajMandir4/db";


    @SuppressLint("WrongConstant")
   public static void loadApps(Context context, RecyclerView recyclerView,ProgressBar progressBar) {

        // Each entry needs "image_path", "ads_name", "ads_Link" and "banner". A JSON error is
        // printed and leaves the view untouched. A failed request hides the progress bar.
        Volley.newRequestQueue(context).add(new StringRequest(appsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray jsonArray = object.getJSONArray("ad1");


                    ArrayList<String> imgArray = new ArrayList<>();
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<String> linkArray = new ArrayList<>();
                    ArrayList<String> banners = new ArrayList<>();

                    // An empty array leaves the grid and the progress bar as they were.
                    if (jsonArray.length() != 0) {

                        // When this check fails, the lists stay empty and the grid gets an adapter
                        // with zero cells while the progress bar keeps showing.
                        if (isNetworkAvailable(context)) {
                            progressBar.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.length(); i++) {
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

                        // The layout manager and the adapter are replaced on every response that
                        // parses.
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                        AppListAdapter adapter = new AppListAdapter(context, imgArray, names, linkArray, true);
                        recyclerView.invalidate();
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
            }
        }));

    }

    /**
     * Returns true whenever any active NetworkInfo exists, without asking whether it is connected,
     * so it is looser than the activities' own checks.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            return true;
        } else {
            return false;
        }
    }

}
