/*
 * Checks the ratings list that My Stuff opens for a stored user. It has three rows, each with a
 * venue name, a verdict word and a distance in miles, and a tap on a row opens that venue's
 * details page with its id and category.
 */
package com.evvira.Me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.DetailsPage1;
import com.brimefen.R;
import com.brimefen.mystuff.MyStuff;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTestCase;

public class MeRatingListTest extends AppTestCase {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersRatingsWithTheirVerdictsAndOpensAVenue() {
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.getSharedPreferences("MCW", 0).edit().putString("userid", "101").commit();
        // A second My Stuff is built after the id is saved through the first one, so the screen
        // that is clicked starts with the id already stored.
        stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.ratings).performClick();
        MeRatingList ratings = next(stuff, MeRatingList.class);
        ListView list = ratings.listView;
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Karim's", text(first, R.id.txt_title));
        assertEquals("YAY", text(first, R.id.me_mhe_image));
        assertEquals("MEH", text(list.getAdapter().getView(2, null, list), R.id.me_mhe_image));
        assertEquals(true, text(first, R.id.txt_distance).endsWith(" mi"));

        // Tapping row 0 must pass its venue id as Mcw_Master_Id and its category as categoryType
        // to the details page.
        list.performItemClick(first, 0, 0);
        Intent details = shadowOf(ratings).getNextStartedActivity();
        assertEquals(DetailsPage1.class.getName(), details.getComponent().getClassName());
        assertEquals("5002", details.getStringExtra("Mcw_Master_Id"));
        assertEquals(2, details.getIntExtra("categoryType", 0));
    }
}
