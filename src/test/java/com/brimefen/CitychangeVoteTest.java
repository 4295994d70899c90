/*
 * Covers voting for a city from the city picker. Voting opens its own screen, and the search field
 * in a popup runs its lookup when Enter is pressed. Submit checks the email and the picked city
 * before the vote is sent. One test runs the whole path; the other starts the vote screen alone to
 * reach both validation toasts.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

public class CitychangeVoteTest extends AppTestCase {

    @Test
    public void voteFindsTheCityAndSendsTheVote() {
        Citychange cities = Robolectric.buildActivity(Citychange.class).setup().get();
        cities.findViewById(R.id.vote_city).performClick();
        Citychange_VFUC vote = next(cities, Citychange_VFUC.class);

        vote.findViewById(R.id.vote_for_urCity).performClick();
        EditText search = vote.popup.getContentView().findViewById(R.id.edit_search);
        search.setText("ja");
        // Only the key-down event of Enter is sent, and that starts the search. The results come
        // back later, hence the wait for the list adapter.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView results = vote.resultsList;
        waitUntil(() -> results.getAdapter() != null);
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("Jaipur", vote.cityNames.get(0));

        // Clicking position 0 picks Jaipur. searchEdit then holds the email that submit checks.
        results.performItemClick(null, 0, 0);
        vote.searchEdit.setText("friend@example.com");
        vote.findViewById(R.id.btn_submit).performClick();
        waitUntil(vote::isFinishing);
        assertEquals("Thanks! Jaipur now has 1 vote.", ShadowToast.getTextOfLatestToast());
        assertEquals("Jaipur", vote.getSharedPreferences("MCW", 0).getString("searchResult", ""));
    }

    @Test
    public void voteNeedsAValidEmailAndAPickedCity() {
        Citychange_VFUC vote = Robolectric.buildActivity(Citychange_VFUC.class).setup().get();
        vote.searchEdit.setText("not-an-email");
        vote.findViewById(R.id.btn_submit).performClick();
        assertEquals("enter valid email", ShadowToast.getTextOfLatestToast());

        // An empty field gives the city message rather than the email one, although no city is
        // picked in either case.
        vote.searchEdit.setText("");
        vote.findViewById(R.id.btn_submit).performClick();
        assertEquals("enter valid cityname", ShadowToast.getTextOfLatestToast());
    }
}
