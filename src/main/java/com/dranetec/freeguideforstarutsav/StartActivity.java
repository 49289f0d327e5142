/*
 * Builds a full-screen start screen whose two buttons each play the button_push animation on the
 * tapped view and then start another activity at once. Neither button finishes this activity, so
 * it stays on the back stack beneath the screen it opens.
 */
package com.dranetec.freeguideforstarutsav;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import starutsav.dranetec.freeguideforstarutsav.R;

/**
 * Start screen, opened by SkipActivity's skip button: "More apps" opens MoreActivity and "Exit"
 * opens the exit prompt, ThankyouActivity. Back returns to SkipActivity.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same value is given as flags and as mask, so only the fullscreen bit changes and the
        // status bar is hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        findViewById(R.id.more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startAnimation returns at once, so the next screen starts right away and may
                // cover the push animation before it ends.
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                startActivity(new Intent(StartActivity.this, MoreActivity.class));
            }
        });
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                startActivity(new Intent(StartActivity.this, ThankyouActivity.class));
            }
        });
    }
}
