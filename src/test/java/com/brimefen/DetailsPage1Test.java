/*
 * Reaches a venue's details page the way a signed-in user does, through My Stuff, its ratings list
 * and one row of that list, then checks the page's texts and actions. ratedVenue writes the user
 * id, token and city into the MCW preferences before any screen is built, so those screens find a
 * signed-in user in Delhi. Both tests share that path and differ only in the row they pick.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.mystuff.MyStuff;
import com.evvira.Me.MeRatingList;
import com.sydalio.SingleMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** A venue's details page as a row of My Stuff's ratings opens it. */
public class DetailsPage1Test extends AppTestCase {

    /**
     * Reads a TextView's text as a String. A cast exception follows if the id names some other
     * kind of view.
     */
    static String text(DetailsPage1 page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Signed in as Asha in Delhi, the details of a row of My Stuff's ratings. */
    public static DetailsPage1 ratedVenue(int row) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit()
                .putString("userid", "101").putString("token", "t101").putString("city_name", "NewDelhi").commit();
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.ratings).performClick();
        MeRatingList ratings = next(stuff, MeRatingList.class);
        ListView list = ratings.findViewById(R.id.list_listingPage);
        waitUntil(() -> list.getAdapter() != null);
        // The row view passed in is built fresh from the adapter. Position and id are both the row
        // index.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        DetailsPage1 page = next(ratings, DetailsPage1.class);
        // The details arrive after the page opens. A non-empty phone text shows that the data has
        // reached the views, not only that it has been fetched.
        waitUntil(() -> page.detailsObject != null && text(page, R.id.txt_what_hide1_phone).length() > 0);
        return page;
    }

    @Test
    public void showsTheRatedVenueCallsMapsAndMarksAFavourite() {
        DetailsPage1 page = ratedVenue(0);
        assertTrue(shown(page.findViewById(R.id.btn_back)));
        assertEquals("Phone: 11 2326 4981", text(page, R.id.txt_what_hide1_phone));
        assertEquals("Mutton korma since 1913", text(page, R.id.txt_why_ans));
        // the metro stop within reach
        waitUntil(() -> text(page, R.id.txt_trans_ans).length() > 0);
        assertEquals("Rajiv Chowk", text(page, R.id.txt_trans_ans));

        // The call button starts a dial intent with a tel URI made from the phone number shown.
        // The map button starts SingleMapActivity with the venue's name in the Name extra.
        page.callButton.performClick();
        assertEquals("tel:11 2326 4981", shadowOf(page).getNextStartedActivity().getData().toString());
        page.mapButton.performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(SingleMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Karim's", map.getStringExtra("Name"));

        // The favourite request is answered later, so the test waits for its toast instead of
        // checking once.
        page.findViewById(R.id.btn_wow_hide1_fav).performClick();
        waitUntil(() -> "Marked as favourite successfully.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anotherRatedVenueShowsItsDetails() {
        DetailsPage1 page = ratedVenue(1);
        assertEquals("Lodhi Garden", text(page, R.id.txt_who_ans));
        assertEquals("Fifteenth century tombs among the lawns", text(page, R.id.txt_why_ans));
    }
}
