/*
 * Tests the user's own saved places: a list page with a My Home entry and an add button, and an
 * edit page that looks up a typed address before saving. save types a name and an address, presses
 * go, waits for a position, saves and returns to the list. The first test adds two places this
 * way, renames one and then deletes one in edit mode. The second test covers the guard messages:
 * no address, an address that finds nothing, and a found address without a name.
 */
package com.brimefen.addplaces;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

public class MyPlacesTest extends AppTestCase {

    @Before
    public void sdCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Types a name and an address, finds it on the map and saves it; back to the list. */
    static MyPlaceList save(AddMyPlace place, String name, String address) {
        place.nameInput.setText(name);
        place.addressInput.setText(address);
        place.findViewById(R.id.t_go).performClick();
        // The lookup answers asynchronously, and savedLatLng turning non-null is the sign that it
        // has.
        waitUntil(() -> place.savedLatLng != null);
        place.findViewById(R.id.save).performClick();
        // Saving closes the edit page and starts the list again, so callers must use the returned
        // list rather than the old one.
        return next(place, MyPlaceList.class);
    }

    static String row(MyPlaceList list, int i) {
        ListView rows = list.listView;
        View row = rows.getAdapter().getView(i, null, rows);
        // R.id.one holds the place name in each row.
        return ((TextView) row.findViewById(R.id.one)).getText().toString();
    }

    @Test
    public void addsEditsAndDeletesMyPlaces() {
        MyPlaceList list = Robolectric.buildActivity(MyPlaceList.class).setup().get();
        assertEquals("Add My Home", ((TextView) list.findViewById(R.id.my_home)).getText().toString());

        list.findViewById(R.id.addplace).performClick();
        // list is replaced by the page that save returns, since each save starts a new list.
        list = save(next(list, AddMyPlace.class), "Office", "Connaught Place");
        assertEquals("Office has been added", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.addplace).performClick();
        list = save(next(list, AddMyPlace.class), "Bookshop", "Khan Market");
        // Rows keep the order in which the places were added.
        assertEquals(2, list.listView.getAdapter().getCount());
        assertEquals("Office", row(list, 0));
        assertEquals("Bookshop", row(list, 1));

        list.listView.getAdapter().getView(0, null, list.listView).performClick();
        AddMyPlace edit = next(list, AddMyPlace.class);
        // The stored address is the full form that the lookup returned, not the typed Connaught
        // Place.
        assertEquals("Connaught Place, New Delhi, Delhi 110001, India", edit.addressInput.getText().toString());
        edit.nameInput.setText("Head Office");
        edit.findViewById(R.id.save).performClick();
        assertEquals("Head Office has been updated", ShadowToast.getTextOfLatestToast());
        // An edit updates the existing row, so the renamed place stays first.
        list = next(edit, MyPlaceList.class);
        assertEquals("Head Office", row(list, 0));

        // The edit button puts the list into delete mode, which shows a delete control on the row
        // views built afterward.
        list.findViewById(R.id.edit).performClick();
        View first = list.listView.getAdapter().getView(0, null, list.listView);
        assertEquals(View.VISIBLE, first.findViewById(R.id.delete).getVisibility());
        first.findViewById(R.id.delete).performClick();
        // The list is reloaded by hand before the remaining rows are counted.
        list.loadPlaces();
        assertEquals(1, list.listView.getAdapter().getCount());
        assertEquals("Bookshop", row(list, 0));
    }

    @Test
    public void findingAndSavingCheckTheNameAndTheAddress() {
        MyPlaceList list = Robolectric.buildActivity(MyPlaceList.class).setup().get();
        list.findViewById(R.id.my_home).performClick();
        AddMyPlace home = next(list, AddMyPlace.class);
        // Opening My Home fills the name field in advance.
        assertEquals("My Home", home.nameInput.getText().toString());

        home.findViewById(R.id.t_go).performClick();
        assertEquals("Please enter an Address.", ShadowToast.getTextOfLatestToast());
        home.addressInput.setText("Nowhere Lane");
        home.findViewById(R.id.t_go).performClick();
        // The lookup for Nowhere Lane finds nothing, and its answer comes later, so the toast is
        // awaited.
        waitUntil(() -> "Oops...we could not find  anything.".equals(ShadowToast.getTextOfLatestToast()));

        list.findViewById(R.id.addplace).performClick();
        AddMyPlace place = next(list, AddMyPlace.class);
        place.addressInput.setText("Colaba");
        place.findViewById(R.id.t_go).performClick();
        waitUntil(() -> place.savedLatLng != null);
        place.findViewById(R.id.save).performClick();
        assertEquals("Please enter a Place name", ShadowToast.getTextOfLatestToast());
        // Without a name the page stays open and starts nothing, even though an address was found.
        assertEquals(null, shadowOf(place).getNextStartedActivity());
    }
}
