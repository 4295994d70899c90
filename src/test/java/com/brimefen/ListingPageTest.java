/*
 * Tests the venue listing as the city guide opens it, against a stub server. The tests cover its
 * order and second page, the details intent, per-city venues after a city change, refine by
 * neighbourhood, cuisine and radius, search, and the empty, refused and offline cases. Other test
 * classes call the static helpers dining() and alert() to reach the listing and read its dialogs
 * the same way.
 */
package com.brimefen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.Venue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import testing.AppTestCase;

public class ListingPageTest extends AppTestCase {

    /** The city guide as the app starts it, with the top tile clicked and then the cell that opens the screen. */
    static <T extends android.app.Activity> T fromGuide(String top, String cell, Class<T> screen) {
        // A fresh guide is built on each call; the top tile is clicked first and the cell's click
        // then starts the screen.
        CityGuide guide = Robolectric.buildActivity(CityGuide.class).setup().get();
        tile(guide, top).performClick();
        tile(guide, cell).performClick();
        return next(guide, screen);
    }

    /**
     * An unknown name throws an AssertionError that names it, so a mistyped tile fails at once.
     */
    static View tile(CityGuide guide, String name) {
        switch (name) {
        case "Dining": return guide.m_cDining;
        case "Nightlife": return guide.m_cNightlife;
        case "Needs": return guide.m_cNeedtopleve;
        case "Shopping": return guide.m_cShoppingtopleve;
        default: throw new AssertionError(name);
        }
    }

    /** The listing as CityGuide's Dining tile and its Dining cell open it. */
    static ListingPage dining() {
        ListingPage page = fromGuide("Dining", "Nightlife", ListingPage.class);
        // The listing loads in the background, so callers get it only once loading has ended.
        waitUntil(() -> !page.loading);
        return page;
    }

    /**
     * Names are kept in list order so a whole listing can be compared as one string, such as "[A,
     * B]".
     */
    static List<String> venueNames(List<Venue> venues) {
        List<String> names = new ArrayList<>();
        for (Venue venue : venues) {
            names.add(venue.getName());
        }
        return names;
    }

    static List<String> names(List<AttractionItem> items) {
        List<String> names = new ArrayList<>();
        for (AttractionItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    /** The title of the alert the page shows last, or "" while none. */
    static String alert() {
        // Only an AlertDialog counts; its title is read from the appcompat alertTitle view.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString() : "";
    }

    /** Clicks the row of a refine list whose name is given. */
    static void check(ListView list, String name) {
        // Each row is built fresh through getView and matched on its check box text; the first
        // match is clicked, and a missing name throws.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((android.widget.CheckBox) row.findViewById(R.id.check1)).getText().toString().equals(name)) {
                row.findViewById(R.id.check1).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not in the refine list");
    }

    @Test
    public void listsPagesAndOpensDetails() {
        ListingPage page = dining();
        ListView list = page.listingList;
        // nearest first from the city centre the app starts with (no city chosen: Delhi's)
        assertEquals("Saravana Bhavan", page.itemList.get(0).getName());
        assertTrue(list.getAdapter().getCount() > 1);
        // the second page loads when the last row of the first shows
        page.onEndReached(list.getAdapter().getCount());
        // The two pages add up to 12 venues, so waiting on that size waits for the second page's
        // request.
        waitUntil(() -> page.itemList.size() == 12);
        assertEquals("Diva", page.itemList.get(11).getName());

        Venue second = page.itemList.get(1);
        list.performItemClick(null, 1, 0);
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(Info.class.getName(), details.getComponent().getClassName());
        // The details intent carries the venue's getState() value as Mcw_Master_Id and its name as
        // Name.
        assertEquals(second.getState(), details.getStringExtra("Mcw_Master_Id"));
        assertEquals(second.getName(), details.getStringExtra("Name"));
    }

    /** The user picks city `index` of the West row of the guide's city list, just visiting. */
    static void changeCity(CityGuide guide, int index) {
        // The city is picked from row 1 of the city list, Ok is pressed on the alert that follows,
        // and the test waits for the city list to finish.
        guide.m_cButtonSelectCity.performClick();
        Citychange cities = next(guide, Citychange.class);
        waitUntil(() -> cities.getListView().getAdapter() != null);
        CitychangeTest.city(cities, 1, index).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(cities::isFinishing);
    }

    @Test
    public void aChangedCityListsItsOwnVenues() {
        CityGuide guide = CityGuideTest.guide();
        changeCity(guide, 0);
        // Both the tile and the cell are clicked the first time the listing is opened.
        guide.m_cDining.performClick();
        guide.m_cNightlife.performClick();
        ListingPage mumbai = next(guide, ListingPage.class);
        waitUntil(() -> !mumbai.loading);
        assertEquals("[Ashok Vada Pav, Britannia & Co., Trishna, Leopold Cafe]", venueNames(mumbai.itemList).toString());
        // its refine offers the city's own neighbourhoods
        mumbai.findViewById(R.id.btnRefine).performClick();
        mumbai.refinePopup.getContentView().findViewById(R.id.refine_neighbourhood).performClick();
        waitUntil(() -> mumbai.neighbourhoodAdapter != null);
        // Mumbai offers four neighbourhoods, and Colaba must be among them because check() throws
        // otherwise.
        assertEquals(4, mumbai.neighbourhoodAdapter.getCount());
        check(mumbai.neighbourhoodList, "Colaba");
        // Pune has no venues
        changeCity(guide, 1);
        // The guide still has the Dining tile open, so only the cell is clicked again.
        guide.m_cNightlife.performClick();
        ListingPage pune = next(guide, ListingPage.class);
        waitUntil(() -> alert().equals("No data found."));
        // A city with no venues gets the "No data found." alert and an empty list.
        assertTrue(pune.itemList.isEmpty());
    }

    @Test
    public void refineByCuisineRadiusAndRatingThenSearch() {
        ListingPage page = dining();
        page.findViewById(R.id.btnRefine).performClick();
        View popup = page.refinePopup.getContentView();
        // check2 is not shown until a refine option has been chosen.
        assertFalse(popup.findViewById(R.id.check2).isShown());
        popup.findViewById(R.id.refine_cuisine).performClick();
        waitUntil(() -> page.cuisineAdapter != null);
        check(page.cuisineList, "North Indian");
        popup.findViewById(R.id.lay_refine_2Mi).performClick();
        // The 2-mile row is clicked and radioTwo is also checked directly before Done is pressed.
        page.radioTwo.setChecked(true);
        // Done applies the refine and reloads the listing, here filtered by cuisine and radius and
        // ordered by rating.
        popup.findViewById(R.id.btnDone).performClick();
        waitUntil(() -> !page.loading);
        // North Indian places within 2 miles, highest rated first
        assertEquals("[Moti Mahal, Kake Da Hotel, Haldiram's, Pind Balluchi]", venueNames(page.itemList).toString());

        page.findViewById(R.id.btnSearch).performClick();
        EditText search = page.refinePopup.getContentView().findViewById(R.id.edit_search);
        search.setText("kake");
        // The search runs on the current listing and leaves only the matching venue.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !page.loading);
        assertEquals("[Kake Da Hotel]", venueNames(page.itemList).toString());
    }

    @Test
    public void coffeeRefinedByNeighbourhoodNamesTheDeviceAndTheUser() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "101").putString("token", "tok101").commit();
        ListingPage page = CityGuideTest.open(0, 2, ListingPage.class);
        waitUntil(() -> !page.loading);
        page.findViewById(R.id.btnRefine).performClick();
        View popup = page.refinePopup.getContentView();
        popup.findViewById(R.id.refine_neighbourhood).performClick();
        waitUntil(() -> page.neighbourhoodAdapter != null);
        // The first neighbourhood row's check box is clicked directly through a freshly built row.
        page.neighbourhoodList.getAdapter().getView(0, null, page.neighbourhoodList).findViewById(R.id.check1).performClick();
        popup.findViewById(R.id.btnDone).performClick();
        waitUntil(() -> !page.loading);
        // The last request in the stub server's log is the refined load; once URL-decoded it holds
        // the JSON with DeviceId and UserId. It is passed as the assert message, so a failure
        // prints the request.
        String sent = URLDecoder.decode(StubServer.log.get(StubServer.log.size() - 1), "UTF-8");
        assertTrue(sent, sent.contains("{\"DeviceId\": \"" + page.deviceId + "\""));
        assertTrue(sent, sent.contains("\"UserId\": \"101\""));
    }

    @Test
    public void emptySearchNoResultsAndFailedLoad() {
        ListingPage page = dining();
        page.findViewById(R.id.btnSearch).performClick();
        EditText search = page.refinePopup.getContentView().findViewById(R.id.edit_search);
        // An empty search only toasts and sends nothing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Enter some values to search.", ShadowToast.getTextOfLatestToast());

        search.setText("sushi");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> alert().equals("No data found."));
        // Ok brings the plain listing back
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> page.itemList.size() == 10);

        // with a city picked (a blank one resets the location) but no location, the server
        // refuses the listing
        page.getSharedPreferences("MCW", 0).edit().putString("city_name", "NewDelhi").commit();
        CityGuide guide = Robolectric.buildActivity(CityGuide.class).setup().get();
        guide.m_cDining.performClick();
        // Global.latitude is static and shared, so it is restored in finally even when an assert
        // inside fails.
        String latitude = Global.latitude;
        Global.latitude = "";
        try {
            guide.m_cNightlife.performClick();
            ListingPage unplaced = next(guide, ListingPage.class);
            waitUntil(() -> alert().equals("Check your connection and try again."));
            assertTrue(unplaced.itemList.isEmpty());
        } finally {
            Global.latitude = latitude;
        }
        // Confirms through the stub server's log that the earlier "sushi" search did reach the
        // server.
        assertTrue(StubServer.log.stream().anyMatch(l -> l.contains("search_key=sushi")));

        // the connection lost as the listing opens: backing out of the prompt leaves it
        CityGuide online = Robolectric.buildActivity(CityGuide.class).setup().get();
        online.m_cDining.performClick();
        online.m_cNightlife.performClick();
        // The intent the guide would start is taken first and the network is cut afterwards, so
        // the listing is built with no connection.
        Intent opening = shadowOf(online).getNextStartedActivity();
        ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null network info for both mobile and Wi-Fi leaves the device with no network.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        ListingPage offline = Robolectric.buildActivity(ListingPage.class, opening).setup().get();
        assertEquals("Please connect to Internet", alert());
        // Cancelling the prompt, as the back key does, closes the listing.
        ShadowDialog.getLatestDialog().cancel();
        waitUntil(offline::isFinishing);
    }
}
