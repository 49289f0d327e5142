/*
 * Walks the app screen by screen. It builds the activity named by the current intent, advances the
 * main looper until that activity starts another, prints the visible view tree and then follows
 * the new intent. The walk ends at the first screen that starts nothing within the time allowed.
 * Both JSON URLs are redirected before the first activity is built.
 */
package com.dranetec.freeguideforstarutsav;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranetec.freeguideforstarutsav.adapter.AppsLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import starutsav.dranetec.freeguideforstarutsav.R;

/**
 * Not a test: the README's start command. Starts the app at its launcher under Robolectric, with
 * the JSON hosts replaced by loopback servers serving stubs/, lets it go on by itself, and prints
 * what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // The path is relative to the working directory, so the run must start from the folder
        // that holds stubs/.
        SplashActivity.configUrl = new LoopbackServer(new String(Files.readAllBytes(Paths.get("stubs/config.json")))).url();
        // Set by reflection so that the field's access modifier does not matter; set(null, …)
        // works because the field is static.
        Field appsUrl = AppsLoader.class.getDeclaredField("appsUrl");
        appsUrl.setAccessible(true);
        appsUrl.set(null, new LoopbackServer(new String(Files.readAllBytes(Paths.get("stubs/apps.json")))).url());

        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            // asSubclass throws if the intent names a class that is not an Activity.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Cleared so that the loop below can tell whether this screen started anything.
            intent = null;
            // 100 rounds of 100 ms give each screen 10 s of simulated time, more than the splash's
            // 7 s wait. The 5 ms sleeps give Volley's threads real time to answer.
            for (int i = 0; i < 100 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(5);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // When the screen opened nothing, intent stays null and the while loop ends.
            if (intent != null) {
                System.out.println("-> opens " + intent.getComponent().getClassName());
            }
        }
    }

    /**
     * Prints depth first and skips hidden views; a hidden group hides its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested before ViewGroup, so buttons, which are TextViews, print their text.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            RecyclerView grid = (RecyclerView) view;
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                System.out.println("cell " + grid.getChildAdapterPosition(cell) + ": " + ((TextView) cell.findViewById(R.id.name)).getText()
                        + ", rating " + ((TextView) cell.findViewById(R.id.rate_txt)).getText());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
