/*
 * Walks the favourites screen through the app's own entry points with Robolectric. My Stuff's
 * favourites button and the location menu each lead through the login page to MeFavouriteList, and
 * a venue's details page marks and unmarks a favourite. logInFrom hands the login's result back by
 * hand. names expects My Stuff to open the list directly, so it needs a user who is already signed
 * in.
 */
package com.evvira.Me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.DetailsPage1;
import com.brimefen.DetailsPage1Test;
import com.brimefen.LoginPage;
import com.brimefen.LoginPageTest;
import com.brimefen.R;
import com.brimefen.mystuff.MyStuff;
import com.brimefen.settings.NewLocationSetting;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestCase;

public class MeFavouriteListTest extends AppTestCase {

    /**
     * Runs before every test here, so each test starts with external storage reported as mounted.
     */
    @Before
    public void sdCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Asks the adapter for row i with no view to recycle, so each call gets its View anew; two
     * calls for the same row need not return the same object.
     */
    static View row(MeFavouriteList list, int i) {
        ListView rows = list.listView;
        return rows.getAdapter().getView(i, null, rows);
    }

    static String name(MeFavouriteList list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.favname)).getText().toString();
    }

    /** Logs Asha in from the login page that My Stuff opened and hands the result back to it. */
    static void logInFrom(Activity opener) {
        // Waiting until the login page finishes makes sure its result is set. Its own starting
        // intent is then passed so Robolectric can match the request the opener made and deliver
        // the result code and data to it.
        LoginPage page = next(opener, LoginPage.class);
        LoginPageTest.logIn(page, "asha@example.com", "asha123");
        waitUntil(page::isFinishing);
        shadowOf(opener).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void listsTheUsersFavouritesAfterTheLoginAndDeletesOne() {
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.favourites).performClick();
        // The login returns to My Stuff, whose next started intent is used to build the list step
        // by step.
        logInFrom(stuff);
        // Edit, tapped while the list is still on its way, waits for it.
        MeFavouriteList list = Robolectric.buildActivity(MeFavouriteList.class, shadowOf(stuff).getNextStartedActivity())
                .create().start().postCreate(null).resume().get();
        list.findViewById(R.id.edit).performClick();
        waitUntil(() -> list.adapter != null);
        int count = list.listView.getAdapter().getCount();
        // At least two rows are needed, since the first and the last are checked separately.
        assertEquals(true, count >= 2);
        assertEquals("Karim's", name(list, 0));
        assertEquals("Lodhi Garden", name(list, count - 1));
        assertEquals(true, ((TextView) row(list, 0).findViewById(R.id.dist)).getText().toString().endsWith(" km"));

        list.findViewById(R.id.edit).performClick();
        row(list, 0).findViewById(R.id.del_fav).performClick();
        waitUntil(() -> "Removed from your favourites.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count - 1, list.listView.getAdapter().getCount());
        // A second list, built with no intent and no new login, must also show one row fewer, so
        // both the sign-in and the deletion outlast the first screen.
        MeFavouriteList again = Robolectric.buildActivity(MeFavouriteList.class).setup().get();
        waitUntil(() -> again.adapter != null);
        assertEquals(count - 1, again.listView.getAdapter().getCount());
    }

    /** The names that My Stuff's favourites list for the signed-in user. */
    static List<String> names() {
        // If no one were signed in, the login page would start here first, as in the first test,
        // and next would not find the list.
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.favourites).performClick();
        MeFavouriteList list = next(stuff, MeFavouriteList.class);
        waitUntil(() -> list.adapter != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.listView.getAdapter().getCount(); i++) {
            names.add(name(list, i));
        }
        return names;
    }

    @Test
    public void aVenueMarkedFavouriteIsListedUntilUnmarked() {
        // Hauz Khas Social, which Asha rated but never marked
        DetailsPage1 page = DetailsPage1Test.ratedVenue(2);
        // The same button both marks and unmarks; each press is confirmed by its toast before
        // names reads the list again.
        page.findViewById(R.id.btn_wow_hide1_fav).performClick();
        waitUntil(() -> "Marked as favourite successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(names().contains("Hauz Khas Social"));
        page.findViewById(R.id.btn_wow_hide1_fav).performClick();
        waitUntil(() -> "Removed from favourite successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(names().contains("Hauz Khas Social"));
    }

    @Test
    public void aFavouriteBecomesTheLocationWhenPickedFromTheLocationMenu() {
        // Position 3 of the location menu leads to the login. The menu is passed as the opener, so
        // the result returns to it and it then starts the favourites list.
        NewLocationSetting setting = Robolectric.buildActivity(NewLocationSetting.class).setup().get();
        ((ListView) setting.findViewById(R.id.listview)).performItemClick(null, 3, 3);
        logInFrom(setting);
        MeFavouriteList list = next(setting, MeFavouriteList.class);
        waitUntil(() -> list.adapter != null);
        int last = list.listView.getAdapter().getCount() - 1;
        assertEquals("Lodhi Garden", name(list, last));
        // Tapping the last favourite stores its latitude, as text, under city_lat in the MCW
        // preferences and closes the list.
        row(list, last).performClick();
        assertEquals("Your location has been changed", ShadowToast.getTextOfLatestToast());
        assertEquals("28.5931", list.getSharedPreferences("MCW", 0).getString("city_lat", ""));
        assertEquals(true, list.isFinishing());
    }
}
