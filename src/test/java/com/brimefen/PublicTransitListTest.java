/*
 * Opens the public transit list from a rated venue's details page and exercises it. It checks the
 * nearest stops and a stop's departures, then the transit maps reached from them. Searching by
 * route replaces the stop list with that route's stations. Refining by system must reload once and
 * leave each remaining stop listed once. The city and the user's coordinates are set before each
 * test and read by every screen that follows.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.Venue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import testing.AppTestCase;

/**
 * Public transit list, opened as the dashboard's and the venue page's transit rows open it: the
 * city's stops of every transit system, search by route, refine by system, and a stop's details.
 */
public class PublicTransitListTest extends AppTestCase {

    @Before
    public void city() {
        // Runs before each test so that each transit query is for Delhi.
        RuntimeEnvironment.getApplication().getSharedPreferences("MCW", Context.MODE_PRIVATE).edit()
                .putString("city_name", "NewDelhi").commit();
        // The user stands at Rajiv Chowk.
        Global.latitude = "28.6328";
        Global.longitude = "77.2197";
    }

    static publicTransitList open() {
        // A venue's details page shows its nearest stop; tapping that section opens the list.
        DetailsPage1 page = DetailsPage1Test.ratedVenue(0);
        // The transit section only becomes visible once the venue's nearest stop has loaded, so
        // clicking earlier would do nothing.
        waitUntil(() -> page.findViewById(R.id.rel_transit).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.rel_transit).performClick();
        publicTransitList list = next(page, publicTransitList.class);
        // Both the list view field and its adapter are set only after the stops load, so both are
        // checked.
        waitUntil(() -> list.listView != null && list.listView.getAdapter() != null);
        return list;
    }



    @Test
    public void listsNearestStopsAndOpensAStopsDepartures() {
        publicTransitList list = open();
        assertEquals("PUBLIC TRANSIT", ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
        // The list shows the ten nearest stops, closest first.
        assertEquals(10, list.listView.getAdapter().getCount());
        assertTrue(rowShown(list.listView));
        assertEquals("Rajiv Chowk", text(list.listView, 0, R.id.txt_title));
        assertEquals("Connaught Place", text(list.listView, 2, R.id.txt_title));

        shadowOf(list.listView).performItemClick(2);
        Public_Transit_Details details = next(list, Public_Transit_Details.class);
        // The details title shows the stop's name in upper case.
        assertEquals("CONNAUGHT PLACE", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        ListView departures = (ListView) details.findViewById(R.id.mylist);
        waitUntil(() -> departures.getAdapter() != null);
        // DTC 522 and 623 serve the stop, each in two directions; at 10:00 the 522 towards Qutub
        // Minar (first bus 06:00, every 15 minutes, first stop) leaves now, then in 15 and 30.
        assertEquals(4, departures.getAdapter().getCount());
        assertEquals("Towards Qutub Minar", text(departures, 0, R.id.txt_title));
        assertEquals("0 min", text(departures, 0, R.id.txt_arriveTime));
        // The header shows the first row's wait time.
        assertEquals("0 min", ((TextView) details.findViewById(R.id.arrive_min)).getText().toString());

        // Tapping the where row expands a hidden section, and tapping that section opens the list
        // of maps.
        details.findViewById(R.id.rel_where).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.rel_where_hide).getVisibility());
        details.findViewById(R.id.rel_where_hide).performClick();
        transitListMap maps = next(details, transitListMap.class);
        ListView mapList = (ListView) maps.findViewById(R.id.mylist);
        waitUntil(() -> mapList.getAdapter() != null);
        // Two maps are offered; row 1 is the bus route map.
        assertEquals(2, mapList.getAdapter().getCount());
        shadowOf(mapList).performItemClick(1);
        trnsit_map_webView web = next(maps, trnsit_map_webView.class);
        assertEquals("DTC BUS ROUTE MAP", ((TextView) web.findViewById(R.id.txtTitle)).getText().toString());
        // The map screen keeps the PDF's address in its link field.
        assertEquals("http://transit.example/transit_maps/delhi/dtc-bus-map.pdf", web.link);
    }

    @Test
    public void searchFindsRoutesAndRefineKeepsTheChosenSystems() {
        publicTransitList list = open();
        list.findViewById(R.id.btnSearch).performClick();
        View popup = list.refinePopup.getContentView();
        EditText search = (EditText) popup.findViewById(R.id.edit_search);
        // Pressing Enter in an empty search box only shows a toast; no search is sent.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("Enter some values to search.", ShadowToast.getTextOfLatestToast());

        search.setText("blue");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Matching routes appear in the second list view, not in the stop list.
        waitUntil(() -> list.secondListView.getAdapter() != null);
        assertEquals(1, list.secondListView.getAdapter().getCount());
        ListAdapter before = list.listView.getAdapter();
        shadowOf(list.secondListView).performItemClick(0);
        // The stop list is replaced with a new adapter, so the test waits for a different adapter
        // object rather than a row count.
        waitUntil(() -> list.listView.getAdapter() != before);
        // The Blue Line's five stations, nearest first.
        assertEquals(5, list.listView.getAdapter().getCount());
        assertEquals("Rajiv Chowk", text(list.listView, 0, R.id.txt_title));

        list.findViewById(R.id.btnMap).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rel_mayView).getVisibility());
        // The map button switches to the map view and relabels itself "list" to switch back.
        assertEquals("list", ((Button) list.findViewById(R.id.btnMap)).getText().toString());

        list.findViewById(R.id.btnRefine).performClick();
        ListView systems = (ListView) list.refinePopup.getContentView().findViewById(R.id.list_refine1);
        // Two transit systems are offered; unchecking the second keeps only metro stops, as the
        // loop below checks.
        assertEquals(2, systems.getAdapter().getCount());
        ((CheckBox) systems.getAdapter().getView(1, null, systems).findViewById(R.id.check1)).setChecked(false);
        // The adapter shown before Done is kept so the wait below can tell when the refined list
        // replaces it.
        ListAdapter searched = list.listView.getAdapter();
        list.refinePopup.getContentView().findViewById(R.id.btnDone).performClick();
        waitUntil(() -> list.listView.getAdapter() != searched);
        assertTrue(list.listView.getAdapter().getCount() > 1);
        // One load only: once it has settled, the metro's stops, each once.
        long settled = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        Set<String> names = new HashSet<>();
        for (int i = 0, shown = list.stopList.size(); i < shown; i++) {
            assertEquals("Delhi Metro", ((Venue) list.stopList.get(i)).getType());
            // HashSet.add returns false for a name already seen, which fails the test on any
            // duplicate stop.
            assertTrue(names.add(((Venue) list.stopList.get(i)).getName()));
        }

        // A search that matches no route gets the screen's own message.
        list.findViewById(R.id.btnSearch).performClick();
        EditText again = (EditText) list.refinePopup.getContentView().findViewById(R.id.edit_search);
        again.setText("523");
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The message arrives as a dialog title once the empty route answer comes back.
        waitUntil(() -> "No data found.".equals(dialogTitle()));
    }
}
