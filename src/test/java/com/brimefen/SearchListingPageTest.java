/*
 * Exercises the search screen as the city guide opens it: open() builds the guide, clicks its
 * search menu entry and takes the resulting page, and search() submits a query as a typed Enter
 * key. Tests wait on the page's loading flag or on an adapter before asserting, so results that
 * arrive later are read only once they are in. Covered are suggestions while typing, a result
 * opening Info, a second page appended by onEndReached, the promo code welcome, and the messages
 * for empty text and for no results.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

public class SearchListingPageTest extends AppTestCase {

    /** Search as the city guide's slide menu opens it. */
    static SearchListingPage open() {
        // setup() takes the activity through create, start and resume, so the menu view exists and
        // can be clicked.
        CityGuide guide = Robolectric.buildActivity(CityGuide.class).setup().get();
        guide.findViewById(R.id.menu_search).performClick();
        return next(guide, SearchListingPage.class);
    }

    static void search(SearchListingPage page, String text) {
        page.searchEdit.setText(text);
        page.searchEdit.requestFocus();
        // requestFocus alone may not become the activity's current focus under Robolectric, so the
        // shadow's focus is set explicitly for code that reads getCurrentFocus. Only an
        // ACTION_DOWN Enter is sent, with no matching key up.
        shadowOf(page).setCurrentFocus(page.searchEdit);
        page.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void suggestsSearchesAndOpensAPlace() {
        SearchListingPage page = open();
        page.searchEdit.setText("coff");
        // Text is set without Enter, so only suggestions load; the adapter is null until they
        // arrive.
        waitUntil(() -> page.searchEdit.getAdapter() != null);
        assertEquals("Indian Coffee House", page.searchEdit.getAdapter().getItem(0));
        assertTrue(page.searchEdit.getAdapter().getCount() > 1);

        search(page, "coffee");
        waitUntil(() -> !page.loading);
        assertEquals(4, page.listings.size());
        assertTrue(rowShown(page.listingList));
        assertEquals("Coffee", page.listings.get(0).getType());
        // Position 0 is clicked with a null row view, so the item listener must work without one.
        // The Info intent carries the first listing's getState() under "Mcw_Master_Id".
        page.listingList.performItemClick(null, 0, 0);
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(Info.class.getName(), details.getComponent().getClassName());
        assertEquals(page.listings.get(0).getState(), details.getStringExtra("Mcw_Master_Id"));

        // The slide menu that the menu button shows opens its entries.
        page.findViewById(R.id.btn_menu).performClick();
        ((View) page.findViewById(R.id.mystuff_text).getParent()).performClick();
        next(page, com.brimefen.mystuff.MyStuff.class);
    }

    @Test
    public void aFurtherPageIsAddedToTheResultsShown() {
        SearchListingPage page = open();
        search(page, "a");
        waitUntil(() -> !page.loading);
        assertEquals(20, page.listings.size());
        String first = page.listings.get(0).getName();
        // the second page loads when the last row of the first shows
        page.onEndReached(page.listings.size());
        waitUntil(() -> !page.loading);
        assertEquals(40, page.listings.size());
        // An unchanged first name with 40 rows shows the second page was appended rather than
        // replacing the first.
        assertEquals(first, page.listings.get(0).getName());
    }

    @Test
    public void aPromoCodeShowsItsCommunitysWelcome() {
        SearchListingPage page = open();
        page.findViewById(R.id.menu_promo).performClick();
        answerDialog("DELHIFOOD");
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt1) != null);
        assertEquals("Welcome to Delhi Food Club!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt1)).getText().toString());
    }

    @Test
    public void emptyTextAndNoResults() {
        SearchListingPage page = open();
        // The toast is read with no wait, so empty text is rejected before any request.
        search(page, "");
        assertEquals("Enter some values to search.", ShadowToast.getTextOfLatestToast());
        search(page, "sushi");
        // "sushi" matches nothing; the page shows the alert and keeps an empty listing list.
        waitUntil(() -> ListingPageTest.alert().equals("No data found."));
        assertTrue(page.listings.isEmpty());
    }
}
