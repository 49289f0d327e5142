/*
 * Stores native ad ids in the preferences and launches ThankyouActivity, then checks which
 * container receives an ad for each pair of ids and where the rate, no, exit and back actions
 * lead. The expected headlines come from the stub SDKs, which build them from the ids.
 */
package com.dranetec.freeguideforstarutsav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import starutsav.dranetec.freeguideforstarutsav.R;

@RunWith(RobolectricTestRunner.class)
public class ThankyouActivityTest {

    /**
     * The ids are committed before the activity is built, so they are stored when it starts.
     * idle() then runs the ad callbacks that the stub SDKs post to the main looper.
     */
    private ThankyouActivity launch(String facebookId, String admobId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("Facebook_Ids", facebookId).putString("Admob_Ids", admobId).commit();
        ThankyouActivity thankyou = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return thankyou;
    }

    @Test
    public void showsTheNativeAdFromTheSavedIds() {
        // With a Facebook id, that ad loads, and AdMob stays empty because it is asked only on
        // Facebook's error.
        ThankyouActivity facebook = launch("fb-1", "admob-1");
        ViewGroup facebookAd = facebook.findViewById(R.id.native_ad_container);
        assertEquals("Facebook ad fb-1", ((TextView) facebookAd.getChildAt(0)).getText().toString());
        assertEquals(0, ((ViewGroup) facebook.findViewById(R.id.Admob_Native)).getChildCount());

        // An empty Facebook id fails in the stub, which hands over to AdMob with "admob-1".
        ThankyouActivity admob = launch("", "admob-1");
        assertEquals(0, ((ViewGroup) admob.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals("AdMob ad admob-1", ((TextView) admob.findViewById(R.id.ad_headline)).getText().toString());

        // With both ids empty, Facebook fails and the stub AdMob loader reaches no listener, so
        // both containers stay empty.
        ThankyouActivity none = launch("", "");
        assertEquals(0, ((ViewGroup) none.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(0, ((ViewGroup) none.findViewById(R.id.Admob_Native)).getChildCount());
    }

    @Test
    public void rateExitNoAndBack() {
        ThankyouActivity thankyou = launch("", "");
        thankyou.findViewById(R.id.linearstar).performClick();
        Intent rate = shadowOf(thankyou).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market link is built from the app's package name.
        assertEquals("market://details?id=starutsav.dranetec.freeguideforstarutsav", rate.getDataString());

        thankyou.findViewById(R.id.no).performClick();
        assertEquals(SkipActivity.class.getName(), shadowOf(thankyou).getNextStartedActivity().getComponent().getClassName());
        assertTrue(thankyou.isFinishing());

        // Each action gets a fresh activity, since the earlier one is already finishing.
        ThankyouActivity exit = launch("", "");
        exit.findViewById(R.id.exit).performClick();
        assertTrue(exit.isFinishing());

        ThankyouActivity back = launch("", "");
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
