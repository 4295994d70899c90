/*
 * Opens the dashboard, taps its transit tile for a stop and checks the transit details page that
 * opens. The test checks the stop's title and distance, the metro departures and the row of route
 * labels. It toggles the when section open and closed, then checks that the map button opens the
 * same two-map list as the stop details.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evvira.dashboard.DashboardActivity;
import com.evvira.dashboard.DashboardActivityTest;

import org.junit.Test;

import testing.AppTestCase;

/** The dashboard's transit tile: the departures at its stop, the route labels, sections and maps. */
public class Public_Transit_Details_DashBoardTest extends AppTestCase {

    @Test
    public void showsTheStopsDeparturesAndOpensTheMaps() {
        DashboardActivity dashboard = DashboardActivityTest.open();
        // The tile is found by the stop name it shows.
        DashboardActivityTest.tile(dashboard, "Rajiv Chowk").performClick();
        Public_Transit_Details_DashBoard details = next(dashboard, Public_Transit_Details_DashBoard.class);
        assertEquals("RAJIV CHOWK", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        // The distance is shown in miles with three decimals.
        assertEquals("0.421 mi", ((TextView) details.findViewById(R.id.txt_distance)).getText().toString());
        ListView departures = (ListView) details.findViewById(R.id.mylist);
        waitUntil(() -> departures.getAdapter() != null);
        // The Yellow and Blue lines in both directions; the bus at the same stop is not a metro.
        assertEquals(4, departures.getAdapter().getCount());
        LinearLayout labels = (LinearLayout) details.findViewById(R.id.linear_image);
        // Three label views: Yellow first and Blue last.
        assertEquals(3, labels.getChildCount());
        assertEquals("Yellow", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("Blue", ((TextView) labels.getChildAt(2)).getText().toString());

        details.findViewById(R.id.rel_when).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.rel_when_hide).getVisibility());
        // A second tap on the same row collapses the section again, so the row toggles.
        details.findViewById(R.id.rel_when).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.rel_when_hide).getVisibility());

        details.findViewById(R.id.btnMap).performClick();
        transitListMap maps = next(details, transitListMap.class);
        ListView mapList = (ListView) maps.findViewById(R.id.mylist);
        waitUntil(() -> mapList.getAdapter() != null);
        // The same two maps are offered as from the stop details reached through the list.
        assertEquals(2, mapList.getAdapter().getCount());
    }
}
