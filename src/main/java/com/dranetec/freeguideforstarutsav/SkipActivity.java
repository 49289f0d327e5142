/*
 * Shows a fullscreen screen with a remotely loaded app grid and a skip button that moves on to
 * StartActivity. onCreate hands the grid and the progress bar to AppsLoader, which fills the grid
 * later from a network callback. It then builds a local set of game tiles and wires the button.
 */
package com.dranetec.freeguideforstarutsav;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.dranetec.freeguideforstarutsav.adapter.AppsLoader;

import java.util.ArrayList;

import starutsav.dranetec.freeguideforstarutsav.R;

public class SkipActivity extends AppCompatActivity {

    /**
     * Holds the activity itself and is read from onCreate onward.
     */
    Context context=this;

    /**
     * Fills a list of seven drawables and a list of six captions, both local to this call and
     * paired by index.
     */
    public void loadGameItems(){
        ArrayList<Drawable> images=new ArrayList<Drawable>();
        ArrayList<String> names=new ArrayList<String>();
        images.add(context.getResources().getDrawable(R.drawable.qureka));
        images.add(context.getResources().getDrawable(R.drawable.gamezop));
        images.add(context.getResources().getDrawable(R.drawable.qureka2));
        images.add(context.getResources().getDrawable(R.drawable.gamezop));
        images.add(context.getResources().getDrawable(R.drawable.qureka3));
        images.add(context.getResources().getDrawable(R.drawable.gamezop));
        images.add(context.getResources().getDrawable(R.drawable.qureka4));
        names.add("Play Quiz & Win Urto 50,000rs");
        names.add("250+ Trending Games");
        names.add("Play Quiz Earn Money");
        names.add("250+ Trending Games");
        names.add("Play Quiz Earn Money");
        names.add("250+ Trending Games");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The grid fills asynchronously. The progress bar hides only after a non-empty list
        // arrives while a network is present, or after the request fails.
        AppsLoader.loadApps(context,findViewById(R.id.moreappdata1),findViewById(R.id.pro));
        loadGameItems();
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the push animation and starts StartActivity without finishing this one, so
                // back returns here.
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                startActivity(new Intent(SkipActivity.this, StartActivity.class));
            }
        });

    }
}
