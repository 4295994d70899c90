/*
 * Tests the nearby stops screen for a saved position. open stores the position under city_lat and
 * city_lon, picks Delhi and opens the Transit tile's first sub-tile. The first test, centred on
 * Rajiv Chowk, checks the list, its distance texts and route buttons, then the stop detail with
 * its routes and map. The second uses a position outside Delhi and expects a no-data alert and no
 * adapter at all.
 */
package com.brimefen.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.CityGuideTest;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/**
 * Nearby stops, opened as the city guide's Nearby Stops tile opens them: the stops within reach,
 * nearest first, their route buttons and a stop's routes.
 */
public class NearByStopListTest extends AppTestCase {

    /** The Delhi guide's Transit tile, then Nearby Stops, for a user whose saved location is lat/lon. */
    static NearByStopList open(String lat, String lon) {
        // Committed before the guide opens, so the list is computed from this position.
        RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit()
                .putString("city_lat", lat).putString("city_lon", lon).commit();
        CityGuideTest.pick("NewDelhi", "DEL");
        return CityGuideTest.open(4, 1, NearByStopList.class);
    }

    @Test
    public void nearestStopsTheirRoutesAndAStopsDetails() {
        NearByStopList nearby = open("28.6328", "77.2197");
        ListView list = AllStopsTest.loaded(nearby.getListView());
        // Every Delhi stop but Qutub Minar lies within 5 km of Rajiv Chowk.
        assertEquals(12, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Rajiv Chowk", ((TextView) first.findViewById(R.id.stop_name)).getText().toString());
        // The stop at the saved position shows Nearby instead of a distance, while the next row
        // shows 0.33 km.
        assertEquals("Nearby", ((TextView) first.findViewById(R.id.distance)).getText().toString());
        assertEquals("0.33 km", AllStopsTest.text(list, 1, R.id.distance));
        // Rajiv Chowk has three routes, as its detail shows below, so the third route button is
        // visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.bt_three).getVisibility());

        // The second route button opens that route's stops directly, with route id B.
        first.findViewById(R.id.bt_two).performClick();
        Intent route = shadowOf(nearby).getNextStartedActivity();
        assertEquals(StopNameList.class.getName(), route.getComponent().getClassName());
        assertEquals("B", route.getStringExtra("route_id"));

        first.performClick();
        // A tap on the row itself opens StopDetail_homelist_transit, a different detail screen
        // from the one AllStops opens.
        StopDetail_homelist_transit detail = next(nearby, StopDetail_homelist_transit.class);
        assertEquals("Rajiv Chowk", ((TextView) detail.findViewById(R.id.sublistheader)).getText().toString());
        ListView routes = AllStopsTest.loaded((ListView) detail.findViewById(R.id.listv));
        assertEquals(3, routes.getAdapter().getCount());
        // Here the colour button of row 1 opens the route, where AllStopsTest used the tone label.
        routes.getAdapter().getView(1, null, routes).findViewById(R.id.colourbtone).performClick();
        StopNameList stops = next(detail, StopNameList.class);
        assertEquals(5, AllStopsTest.loaded(stops.getListView()).getAdapter().getCount());
        waitUntil(() -> detail.map != null);
        assertEquals("Rajiv Chowk", detail.map.markers.get(1).getTitle());
    }

    @Test
    public void noStopsWithinReachSaysSo() {
        // This position is far from every Delhi stop, so none is within reach.
        NearByStopList nearby = open("19.0760", "72.8777");
        waitUntil(() -> dialogTitle() != null);
        assertEquals("No data found.", dialogTitle());
        // With no stops the adapter is never set, so it stays null rather than empty.
        assertNull(nearby.getListView().getAdapter());
    }
}
