/*
 * Launches SplashActivity against a loopback config server and checks three things. The "Ads"
 * entries must be saved and SkipActivity must open 7 s later. A too-short array must leave the
 * earlier ids as they were. With no network, a retry view must lead to Settings, and the flow must
 * go on only after the activity comes back with a network. Every launch goes through the app's
 * launcher intent, and the server is stopped after each test.
 */
package com.dranetec.freeguideforstarutsav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import starutsav.dranetec.freeguideforstarutsav.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    private LoopbackServer server;

    /**
     * configUrl is static, so it is set before the activity is built. setup() then takes the
     * activity through create, start and resume.
     */
    private ActivityController<SplashActivity> launch(String config) throws Exception {
        server = new LoopbackServer(config);
        SplashActivity.configUrl = server.url();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when there is no launcher, so this line also fails
        // if the manifest has none.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void storesTheConfigIdsAndMovesToSkipAfter7Seconds() throws Exception {
        // Index 0 of the array goes to Admob_Ids and index 1 to Facebook_Ids, as the assertions
        // below check.
        SplashActivity splash = launch("{\"Ads\": [\"admob-1\", \"facebook-1\"]}").get();
        LoopbackServer.idleUntil(() -> prefs.contains("Facebook_Ids"));

        assertEquals("admob-1", prefs.getString("Admob_Ids", null));
        assertEquals("facebook-1", prefs.getString("Facebook_Ids", null));
        assertEquals(View.GONE, splash.findViewById(R.id.retry_view).getVisibility());
        // The two steps bracket the delay: after 6900 ms nothing has started, and 100 ms more,
        // 7000 ms in all, starts SkipActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SkipActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes as it starts SkipActivity, so going back from SkipActivity does not
        // return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aShortAdsArrayKeepsTheEarlierIds() throws Exception {
        // commit() writes synchronously, so the old ids are stored before the activity is
        // launched.
        prefs.edit().putString("Admob_Ids", "admob-0").putString("Facebook_Ids", "facebook-0").commit();
        launch("{\"Ads\": [\"admob-2\"]}");
        // First waits for the request to be answered; served is counted before the main looper
        // parses the response.
        LoopbackServer.idleUntil(() -> server.served > 0);
        // Then allows up to 300 ms for any write to reach the preferences. The loop ends early if
        // Admob_Ids changes, and the assertions then fail.
        long end = System.currentTimeMillis() + 300;
        LoopbackServer.idleUntil(() -> System.currentTimeMillis() > end || !prefs.getString("Admob_Ids", "").equals("admob-0"));

        // A single entry replaces neither id, not even the AdMob id that index 0 would fill.
        assertEquals("admob-0", prefs.getString("Admob_Ids", null));
        assertEquals("facebook-0", prefs.getString("Facebook_Ids", null));
    }

    @Test
    public void withoutANetworkTheRetryViewOpensSettingsAndGoesOnOnceBackWithOne() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network stands for no connection here; the real value is kept so it can be
        // restored later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> controller = launch("{}");
        SplashActivity splash = controller.get();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.retry_view).getVisibility());
        splash.findViewById(R.id.retry_buttton).performClick();
        // Retry opens the system Settings screen by its action, not by a component.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        // Even 7 s later nothing has started, so the timed move to SkipActivity needs a network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Imitates leaving for Settings and coming back with the full pause-to-resume cycle. The
        // test expects the network check to run again on this way back, and SkipActivity to start
        // 7 s later.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals(SkipActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
