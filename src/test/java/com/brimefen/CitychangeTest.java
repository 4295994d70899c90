/*
 * Checks the city picker against the server's city list. The list is split into region sections,
 * and tapping a thumbnail saves the city to the MCW preferences and finishes the screen. A city
 * that was picked shows up again in the recent row. The helper city takes a thumbnail out of a
 * section's row. The two tests differ in the dontAskIfLivesHere extra: with it set, a pick
 * finishes at once; without it, a dialog has to be answered first.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestCase;

public class CitychangeTest extends AppTestCase {

    /** The thumbnail of city `index` in section `section` of the city list. */
    static View city(Citychange screen, int section, int index) {
        // getView with a null convertView inflates a new row for the section on each call, so the
        // view returned is not the one on screen. Clicks on it still reach the listeners the
        // adapter attaches, as the tap below shows.
        ListView list = screen.getListView();
        View row = list.getAdapter().getView(section, null, list);
        // The image holder wraps one table row whose children are the section's city thumbnails,
        // in index order.
        ViewGroup tableRow = (ViewGroup) ((ViewGroup) row.findViewById(R.id.city_imageholder)).getChildAt(0);
        return tableRow.getChildAt(index);
    }

    @Test
    public void picksACityFromTheServersListAndKeepsItAsRecent() {
        // With this extra set, the pick below finishes without the residency dialog that the
        // second test answers.
        Intent fromDashboard = new Intent().putExtra("dontAskIfLivesHere", true);
        Citychange screen = Robolectric.buildActivity(Citychange.class, fromDashboard).setup().get();
        // The adapter is only set once the city list has loaded, so checking for it stands in for
        // waiting on that load.
        waitUntil(() -> screen.getListView().getAdapter() != null);
        // Each section is one adapter row, so there are four regions, and row 1 is West.
        assertEquals(4, screen.getListView().getAdapter().getCount());
        View westRow = screen.getListView().getAdapter().getView(1, null, screen.getListView());
        assertEquals("West", ((TextView) westRow.findViewById(R.id.newheaderstrip)).getText().toString());
        ImageView mumbai = (ImageView) city(screen, 1, 0);
        // The first thumbnail of West is Mumbai, and the test waits until its image has arrived
        // before tapping it.
        waitUntil(() -> mumbai.getDrawable() != null);

        city(screen, 1, 0).performClick();
        assertTrue(screen.isFinishing());
        // 1001 is the result code the screen finishes with after any pick, whether from the list
        // here or from the recents below.
        assertEquals(1001, shadowOf(screen).getResultCode());
        SharedPreferences prefs = screen.getSharedPreferences("MCW", 0);
        assertEquals("Mumbai", prefs.getString("city_name", ""));
        assertEquals("50", prefs.getString("city_id", ""));

        // A fresh instance lists Mumbai as its only recent entry, so the recent entry outlives the
        // screen that picked it.
        Citychange again = Robolectric.buildActivity(Citychange.class, fromDashboard).setup().get();
        LinearLayout recents = again.findViewById(R.id.recent_table);
        assertEquals(1, recents.getChildCount());
        assertEquals("MUM", ((TextView) recents.getChildAt(0)).getText().toString());
        recents.getChildAt(0).performClick();
        // Tapping the recent entry also stores the city's latitude as a string.
        assertEquals("19.075984", prefs.getString("city_lat", ""));
        assertEquals(1001, shadowOf(again).getResultCode());
    }

    @Test
    public void aFirstPickAsksWhetherTheUserLivesThere() {
        // Without the extra, picking section 1 index 1, which is Pune, brings up the dialog
        // instead of finishing.
        Citychange screen = Robolectric.buildActivity(Citychange.class).setup().get();
        waitUntil(() -> screen.getListView().getAdapter() != null);
        city(screen, 1, 1).performClick();
        AlertDialog welcome = (AlertDialog) ShadowDialog.getLatestDialog();
        // Even the negative answer marks the user as resident. The screen finishes only after the
        // answer is handled, so the test waits rather than checking straight away.
        welcome.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(screen::isFinishing);

        SharedPreferences prefs = screen.getSharedPreferences("MCW", 0);
        assertEquals("Pune", prefs.getString("city_name", ""));
        assertEquals("52", prefs.getString("city_id", ""));
        assertTrue(prefs.getBoolean("resident", false));
    }
}
