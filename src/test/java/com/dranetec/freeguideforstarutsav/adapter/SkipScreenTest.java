/*
 * Serves an "ad1" array of three entries to SkipActivity through AppsLoader.appsUrl, then checks
 * the item count, each laid-out cell's name and rating, the skip button and a card's link. Each
 * test gets its own server and activity from launch(), and the server is stopped after it.
 */
package com.dranetec.freeguideforstarutsav.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranetec.freeguideforstarutsav.LoopbackServer;
import com.dranetec.freeguideforstarutsav.SkipActivity;
import com.dranetec.freeguideforstarutsav.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import starutsav.dranetec.freeguideforstarutsav.R;

/** SkipActivity's grid, filled by AppsLoader and AppListAdapter from the "ad1" array. */
@RunWith(RobolectricTestRunner.class)
public class SkipScreenTest {

    private static final String[] NAMES = {"Quiz", "Games", "Words"};
    private LoopbackServer server;
    private SkipActivity skip;
    private RecyclerView grid;

    @Before
    public void launch() throws Exception {
        StringBuilder ad1 = new StringBuilder();
        for (String name : NAMES) {
            ad1.append(ad1.length() == 0 ? "" : ",").append("{\"image_path\": \"\", \"ads_name\": \"").append(name)
                    .append("\", \"ads_Link\": \"market://details?id=").append(name).append("\", \"banner\": \"\"}");
        }
        server = new LoopbackServer("{\"ad1\": [" + ad1 + "]}");
        // appsUrl is static, so it must be set before the activity is built.
        AppsLoader.appsUrl = server.url();
        skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        grid = skip.findViewById(R.id.moreappdata1);
        // Children appear only after the response has been parsed on the main looper and the grid
        // has laid out.
        LoopbackServer.idleUntil(() -> grid.getChildCount() > 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Only laid-out cells have a view holder; a position off screen gives null here, and .itemView
     * then throws.
     */
    private View cell(int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void fillsTheGridFiveTimesOverAndSkipOpensStart() {
        // Names repeat every three positions and ratings every six, so position 4 reads "Games"
        // and "4.0", and position 7 reads "Games" and "4.5".
        String[] ratings = {"4.7", "4.5", "4.4", "4.3", "4.0", "4.6"};
        // Three entries repeated five times give 15 items.
        assertEquals(15, grid.getAdapter().getItemCount());
        // Only the laid-out children are checked, not all 15 items.
        for (int position = 0; position < grid.getChildCount(); position++) {
            assertEquals(NAMES[position % 3], ((TextView) cell(position).findViewById(R.id.name)).getText().toString());
            assertEquals(ratings[position % 6], ((TextView) cell(position).findViewById(R.id.rate_txt)).getText().toString());
        }
        assertEquals(View.GONE, skip.findViewById(R.id.pro).getVisibility());

        skip.findViewById(R.id.skip).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(skip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingACardOpensItsEntrysLink() {
        // Position 4 holds entry 4 % 3 = 1, so its link ends in Games.
        cell(4).findViewById(R.id.ab).performClick();

        Intent intent = shadowOf(skip).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=Games", intent.getDataString());
    }
}
