/*
 * Opens the sub-category list from the city guide's Needs tile and picks its All row to reach the
 * venue listing. It then narrows that listing with the refine popup's second checkbox.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;

import testing.AppTestCase;

public class SubCategoryPageTest extends AppTestCase {

    @Test
    public void banksAndAtmsOpensItsListingAndBanksOnly() {
        // as the city guide's Needs tile and its Banks & ATMs cell open it
        SubCategoryPage sub = ListingPageTest.fromGuide("Needs", "Shopping", SubCategoryPage.class);
        ListView rows = sub.categoryList;
        waitUntil(() -> rows.getAdapter() != null);
        // The count includes the All row ahead of the two sub-categories.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("[All, Banks, ATMs]", ListingPageTest.names(sub.subCategories).toString());

        rows.performItemClick(null, 0, 0);
        ListingPage page = next(sub, ListingPage.class);
        waitUntil(() -> !page.loading);
        assertEquals(4, page.itemList.size());

        page.findViewById(R.id.btnRefine).performClick();
        View popup = page.refinePopup.getContentView();
        ((CheckBox) popup.findViewById(R.id.check2)).setChecked(true);
        // Pressing Done with check2 ticked reloads the listing and narrows the four venues to two,
        // hence the second wait on loading.
        popup.findViewById(R.id.btnDone).performClick();
        waitUntil(() -> !page.loading);
        assertEquals("[HDFC Bank, State Bank of India]", ListingPageTest.venueNames(page.itemList).toString());
    }
}
