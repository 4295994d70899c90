/*
 * Tests the saved favourites list opened from My Stuff. keep writes rows straight into the
 * tableFAV table of the places database on mounted external storage, after the helper has prepared
 * that file, so the page finds favourites it did not add itself. The main test checks that rows
 * come nearest first and that a tap opens the place's info page with its row id and source flag.
 * It also checks that edit mode deletes a row. The second test checks that an empty list shows a
 * toast and closes.
 */
package com.brimefen.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.Info;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;
import com.brimefen.mystuff.MyStuff;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

public class FavoriteTest extends AppTestCase {

    @Before
    public void sdCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Favourites that an earlier version of the app kept on the device. */
    static void keep(String[]... rows) throws Exception {
        // The database file must be prepared before it can be opened read-write at the path below.
        new PlacesDatabaseHelper(RuntimeEnvironment.getApplication()).prepareDatabase();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Environment.getExternalStorageDirectory() + "/com/mycitywaynow/indiadb1",
                null, SQLiteDatabase.OPEN_READWRITE);
        // Each row supplies name, address, latitude, longitude and tablerowid, in that order; the
        // statement fixes every other column.
        for (String[] row : rows) {
            db.execSQL("insert into tableFAV (Name, Address, ServiceCallFlag, Latitude, Longitude, city, tableName, tablerowid, citycode)"
                    + " values (?, ?, '1', ?, ?, 'New Delhi', 'from_yellowapi', ?, 'NewDelhi')", row);
        }
        db.close();
    }

    static View row(Favorite favorite, int i) {
        ListView list = favorite.getListView();
        // A new row view is built on each call, so changes such as delete mode show only in rows
        // built after them.
        return list.getAdapter().getView(i, null, list);
    }

    static String name(Favorite favorite, int i) {
        return ((TextView) row(favorite, i).findViewById(R.id.favname)).getText().toString();
    }

    @Test
    public void listsTheKeptFavouritesNearestFirstOpensAndDeletesThem() throws Exception {
        keep(new String[] {"Lodhi Garden", "Lodhi Road", "28.5931", "77.2197", "5003"},
                new String[] {"Karim's", "Gali Kababian", "28.6494", "77.2336", "5002"});
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.saved_favourites).performClick();
        Favorite favorite = next(stuff, Favorite.class);
        assertEquals(2, favorite.getListView().getAdapter().getCount());
        // Karim's is listed first though it was inserted second, because rows are ordered by
        // distance from the current position.
        assertEquals("Karim's", name(favorite, 0));
        assertEquals("Lodhi Garden", name(favorite, 1));

        row(favorite, 1).performClick();
        Intent info = shadowOf(favorite).getNextStartedActivity();
        assertEquals(Info.class.getName(), info.getComponent().getClassName());
        // tablerowid comes back as Mcw_Master_Id, and the fixed tableName value from_yellowapi
        // becomes a boolean extra.
        assertEquals("5003", info.getStringExtra("Mcw_Master_Id"));
        assertTrue(info.getBooleanExtra("from_yellowapi", false));

        favorite.findViewById(R.id.edit).performClick();
        assertEquals(View.VISIBLE, row(favorite, 0).findViewById(R.id.del_fav).getVisibility());
        row(favorite, 0).findViewById(R.id.del_fav).performClick();
        // Deleting updates the adapter at once, with no reload.
        assertEquals(1, favorite.getListView().getAdapter().getCount());
        assertEquals("Lodhi Garden", name(favorite, 0));
    }

    @Test
    public void withNoFavouritesItSaysSoAndCloses() {
        Favorite favorite = Robolectric.buildActivity(Favorite.class).setup().get();
        // With no rows in the table, the page shows the newNoFav string as a toast and finishes
        // itself.
        assertEquals(favorite.getString(R.string.newNoFav), ShadowToast.getTextOfLatestToast());
        assertTrue(favorite.isFinishing());
    }
}
