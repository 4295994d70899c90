/*
 * Opens a landing page of two shopping subcategories with the extras its caller passes. It picks
 * the first subcategory, then checks the venue list before and after refining by one
 * neighbourhood.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTestCase;

public class ListingPage1Test extends AppTestCase {

    @Test
    public void landingEntryListsItsVenuesAndRefinesByNeighbourhood() {
        // icon_url and title are parallel arrays with one entry per landing row. The category
        // extras name Shopping.
        Intent intent = new Intent();
        intent.putExtra("icon_url", new String[] { "61", "62" });
        intent.putExtra("title", new String[] { "Markets", "Malls" });
        intent.putExtra("listtitle", "SHOPPING");
        intent.putExtra("categoryType", 6);
        intent.putExtra("categoryID", "6");
        intent.putExtra("categoryText", "Shopping");
        Common_landingpage landing = Robolectric.buildActivity(Common_landingpage.class, intent).setup().get();
        landing.getListView().performItemClick(null, 0, 0);
        ListingPage1 page = next(landing, ListingPage1.class);
        // loading is cleared when the list request finishes. The four markets come back in the
        // order the server sends them.
        waitUntil(() -> !page.loading);
        assertEquals("[Janpath Market, Khan Market, Sarojini Nagar Market, Dilli Haat]",
                ListingPageTest.venueNames(page.items).toString());

        page.findViewById(R.id.btnRefine).performClick();
        View popup = page.refinePopup.getContentView();
        popup.findViewById(R.id.refine_neighbourhood).performClick();
        waitUntil(() -> page.neighbourhoodAdapter != null);
        // Ticking Chanakyapuri and pressing Done reloads with that filter. The wait also needs two
        // items, since loading can still be false before the reload starts.
        ListingPageTest.check(page.refineList2, "Chanakyapuri");
        popup.findViewById(R.id.btnDone).performClick();
        waitUntil(() -> !page.loading && page.items.size() == 2);
        assertEquals("[Sarojini Nagar Market, Dilli Haat]", ListingPageTest.venueNames(page.items).toString());
    }
}
