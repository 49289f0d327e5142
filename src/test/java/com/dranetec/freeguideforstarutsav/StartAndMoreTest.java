/*
 * Checks which activity each button of StartActivity starts and that back finishes it. For
 * MoreActivity, it checks the grid loaded from a loopback server, the views shown or hidden after
 * loading, and that back finishes it.
 */
package com.dranetec.freeguideforstarutsav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import starutsav.dranetec.freeguideforstarutsav.R;

@RunWith(RobolectricTestRunner.class)
public class StartAndMoreTest {

    @Test
    public void startScreenOpensMoreAppsAndTheExitPrompt() {
        // setup() takes the activity through onCreate to resumed, so the click listeners are in
        // place.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        start.findViewById(R.id.more_apps).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the exit click
        // sees only the exit button's start.
        assertEquals(MoreActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.exit).performClick();
        assertEquals(ThankyouActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Back goes through the dispatcher; with no callback registered, it finishes the activity.
        start.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void moreAppsFillsItsGridAndBackFinishesIt() throws Exception {
        LoopbackServer server = new LoopbackServer("{\"ad1\": [{\"image_path\": \"\", \"ads_name\": \"Quiz\", "
                + "\"ads_Link\": \"market://details?id=quiz\", \"banner\": \"\"}]}");
        ActivityController<MoreActivity> controller = Robolectric.buildActivity(MoreActivity.class);
        MoreActivity more = controller.get();
        // Set after the activity is built but before setup() creates it, so its request goes to
        // the loopback server.
        more.jsonUrl = server.url();
        controller.setup();
        RecyclerView grid = more.findViewById(R.id.rvvertical);
        LoopbackServer.idleUntil(() -> grid.getChildCount() > 0);
        // Stopped once the grid has children, since the answer has been received by then.
        server.stop();

        // One entry in ad1 yields five cells, the same fivefold repeat that SkipScreenTest shows
        // as 15 items for three entries.
        assertEquals(5, grid.getChildCount());
        assertEquals(View.GONE, more.findViewById(R.id.pro).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.apps).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.apps1).getVisibility());
        more.onBackPressed();
        assertTrue(more.isFinishing());
    }
}
