/*
 * Drives the My Places picker of the location setting under Robolectric. Before each test,
 * sdCardAndCity reports storage as mounted and stores the city. open builds the setting screen and
 * taps its option at position 2, and row and text read the rendered rows of the resulting list.
 * One test seeds the places database with three entries, checks their order, and checks that
 * tapping a row writes its coordinates and address into the shared preferences and finishes the
 * screen. The other opens with nothing saved and expects a toast and an immediate finish.
 */
package com.brimefen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** "Use My Places" of the location setting: the saved places nearest first; one becomes the location. */
public class AddMyPlaceListTest extends AppTestCase {

    @Before
    public void sdCardAndCity() {
        // Set before any activity is built, so every screen in these tests sees storage as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // commit writes synchronously, so the city is in place before open builds the first
        // activity; the seeded places carry the same city name.
        RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", "NewDelhi").commit();
    }

    static AddMyPlaceList open() {
        NewLocationSetting setting = Robolectric.buildActivity(NewLocationSetting.class).setup().get();
        // Position 2 of the options list starts AddMyPlaceList; the null view is passed because
        // the item listener is driven by the position.
        NewLocationSettingTest.options(setting).performItemClick(null, 2, 2);
        return next(setting, AddMyPlaceList.class);
    }

    static View row(AddMyPlaceList places, int i) {
        ListView list = places.placeListView;
        // Each call inflates a fresh row from the adapter rather than reading a visible child, so
        // no layout pass is needed.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSavedPlacesNearestFirstAndSetsOne() throws Exception {
        PlacesDatabaseHelper db = new PlacesDatabaseHelper(RuntimeEnvironment.getApplication());
        // The database is prepared and opened before inserting, and closed again before the screen
        // starts and reads it.
        db.prepareDatabase();
        db.openDatabase();
        db.insertMyPlace("Bookshop", "28.6002", "77.2270", "Khan Market, New Delhi", "NewDelhi");
        db.insertMyPlace("Office", "28.6315", "77.2167", "Connaught Place, New Delhi", "NewDelhi");
        // The home entry goes in through its own insert method yet is expected in the same list as
        // the two places.
        db.insertHome("My Home", "28.5494", "77.2001", "Hauz Khas, New Delhi", "NewDelhi");
        db.close();

        AddMyPlaceList places = open();
        assertEquals(3, places.placeListView.getAdapter().getCount());
        // Rows come back as Office, Bookshop, My Home, not in insertion order (Bookshop, Office,
        // Home), so these asserts check the screen's own sorting.
        assertEquals("Office", text(row(places, 0), R.id.favname));
        assertEquals("Bookshop", text(row(places, 1), R.id.favname));
        assertEquals("My Home", text(row(places, 2), R.id.favname));
        assertEquals("Khan Market, New Delhi", text(row(places, 1), R.id.address));

        row(places, 1).performClick();
        assertEquals("Your location has been changed", ShadowToast.getTextOfLatestToast());
        // Only the first seven characters are compared, so extra digits the screen may store after
        // 28.6002, the tapped Bookshop row, do not matter.
        assertEquals("28.6002", places.getSharedPreferences("MCW", 0).getString("city_lat", "").substring(0, 7));
        assertEquals("Khan Market, New Delhi", places.getSharedPreferences("MCW", 0).getString("selected_address", ""));
        assertTrue(places.isFinishing());
    }

    @Test
    public void withNoPlacesSavedItSaysSoAndCloses() {
        // Nothing was inserted in this test, so the screen starts with an empty list.
        AddMyPlaceList places = open();
        assertEquals("No Places Found", ShadowToast.getTextOfLatestToast());
        assertTrue(places.isFinishing());
    }
}
