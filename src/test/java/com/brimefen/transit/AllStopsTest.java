/*
 * Tests the Routes screen of the transit tile and the screens it leads to. open picks a city and
 * opens tile 4, then sub-tile 2. loaded waits until a list has any rows, and NearByStopListTest
 * reuses it. The first test walks from Delhi's route list to one route's stops. It then opens a
 * stop's detail with its routes, map markers and info window, and goes back to a route through a
 * label on that stop. The second test checks that a city without routes shows an alert whose
 * button finishes the screen.
 */
package com.brimefen.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.CityGuideTest;
import com.brimefen.R;
import com.google.android.gms.maps.model.Marker;
import com.sydalio.MapInfoWindowAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestCase;

/**
 * Routes, opened as the city guide's Routes tile opens them: the city's routes, a route's stops in
 * order, and a stop's routes and map.
 */
public class AllStopsTest extends AppTestCase {

    /** The city guide's Transit tile, then Routes. */
    static AllStops open(String city, String abbreviation) {
        CityGuideTest.pick(city, abbreviation);
        return CityGuideTest.open(4, 2, AllStops.class);
    }

    static ListView loaded(ListView list) {
        // Any positive count passes, unlike TourPackagesTest.loaded, so callers assert the exact
        // count themselves.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }



    @Test
    public void routeStopsAndAStopsRoutesAndMap() {
        // Stored before any screen starts, so every screen in the chain reads the same saved
        // position.
        RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit()
                .putString("city_lat", "28.6328").putString("city_lon", "77.2197").commit();
        AllStops routes = open("NewDelhi", "DEL");
        ListView routeList = loaded(routes.getListView());
        assertEquals(4, routeList.getAdapter().getCount());
        // Row 1 is the Blue Line, and its button reads B, the same route id NearByStopListTest
        // expects from Rajiv Chowk's second route button.
        assertEquals("B", text(routeList, 1, R.id.bt_one));
        assertEquals("Blue Line (Dwarka - Noida City Centre)", text(routeList, 1, R.id.route_name));

        routeList.getAdapter().getView(1, null, routeList).performClick();
        StopNameList stops = next(routes, StopNameList.class);
        assertEquals("Blue Line (Dwarka - Noida City Centre)", ((TextView) stops.findViewById(R.id.headertxt)).getText().toString());
        ListView stopList = loaded(stops.getListView());
        // The route has five stops, and Rajiv Chowk is third, at index 2, the stop tapped next.
        assertEquals(5, stopList.getAdapter().getCount());
        assertEquals("Jhandewalan", text(stopList, 0, R.id.tone));
        assertEquals("Rajiv Chowk", text(stopList, 2, R.id.tone));

        // The shadow's item click runs the list's item listener for position 2 without building a
        // row view.
        shadowOf(stopList).performItemClick(2);
        StopDetail detail = next(stops, StopDetail.class);
        assertEquals("Rajiv Chowk", ((TextView) detail.findViewById(R.id.sublistheader)).getText().toString());
        ListView stopRoutes = loaded((ListView) detail.findViewById(R.id.listv));
        assertEquals(3, stopRoutes.getAdapter().getCount());
        assertEquals("623", text(stopRoutes, 2, R.id.colourbtone));
        waitUntil(() -> detail.map != null);
        // The detail map holds two markers, and the stop is the second, at index 1.
        assertEquals(2, detail.map.markers.size());
        Marker stop = detail.map.markers.get(1);
        assertEquals("Rajiv Chowk", stop.getTitle());
        // Builds the app's info window adapter on the detail screen and takes the first child of
        // the view it returns, which holds the title.
        TextView title = (TextView) ((android.view.ViewGroup) new MapInfoWindowAdapter(detail).getInfoContents(stop)).getChildAt(0);
        assertEquals("Rajiv Chowk", title.getText().toString());

        // A route's label on the stop opens that route's stops.
        stopRoutes.getAdapter().getView(0, null, stopRoutes).findViewById(R.id.tone).performClick();
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals(StopNameList.class.getName(), route.getComponent().getClassName());
        assertEquals("Y", route.getStringExtra("route_id"));
    }

    @Test
    public void cityWithoutRoutesSaysSoAndCloses() {
        // Chennai has the Routes tile, and the stand-in no routes for it.
        AllStops routes = open("Chennai", "MAA");
        // The alert comes after the route load, so the wait is for a dialog title before it is
        // read.
        waitUntil(() -> dialogTitle() != null);
        assertEquals("No data found.", dialogTitle());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's listener runs through the main looper, so it is idled before the finish is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(routes.isFinishing());
    }
}
