/*
 * Drives the search-by-name page the way a trip's add button opens it, with external storage
 * marked mounted before every test. Each search types a term into the field and presses Enter. The
 * first test checks that adding a found place shows a success toast and closes the page, and that
 * adding the same place again from a fresh page is refused. The second test checks the toasts for
 * an empty term and for a term with no results.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.evvira.trips.AddTripPlaces;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

public class SearchByNameTest extends AppTestCase {

    /** The places database lives on the SD card, as on the devices the app was made for. */
    @Before
    public void sdCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Search by name as a trip's Add places button opens it. */
    static SearchByName open() {
        // The extras name the trip that the added place joins; tripId goes in as the string "1",
        // not as an int.
        Intent intent = new Intent();
        intent.putExtra("tripId", "1");
        intent.putExtra("TripName", "Old Delhi");
        AddTripPlaces trip = Robolectric.buildActivity(AddTripPlaces.class, intent).setup().get();
        trip.findViewById(R.id.addplace).performClick();
        return next(trip, SearchByName.class);
    }

    static void search(SearchByName page, String text) {
        page.searchField.setText(text);
        // A single ACTION_DOWN Enter event starts the search; no key-up event is sent.
        page.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void findsPlacesByNameAndAddsOneToTheTrip() {
        SearchByName page = open();
        search(page, "ka");
        // The adapter is only set once the search has answered, so the test waits for it before
        // counting rows.
        waitUntil(() -> page.getListView().getAdapter() != null);
        ListAdapter rows = page.getListView().getAdapter();
        assertEquals(2, rows.getCount());
        assertTrue(rowShown(page.getListView()));
        View first = rows.getView(0, null, page.getListView());
        first.findViewById(R.id.addtrip).performClick();
        assertEquals("The place has been successfully added to the trip", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        // This is a fresh page on the same trip, so the place added above now counts as a
        // duplicate and the same first row is refused.
        SearchByName again = open();
        search(again, "ka");
        waitUntil(() -> again.getListView().getAdapter() != null);
        again.getListView().getAdapter().getView(0, null, again.getListView()).findViewById(R.id.addtrip).performClick();
        assertEquals("This is already found in your Trips", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextAndNoResults() {
        SearchByName page = open();
        // An empty term is rejected at once with a plain Error toast, so no wait is needed before
        // the check.
        search(page, "");
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        search(page, "sushi");
        waitUntil(() -> page.getListView().getAdapter() != null);
        assertEquals("There is no results found for your search keyword", ShadowToast.getTextOfLatestToast());
    }
}
