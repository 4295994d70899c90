package com.brimefen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTestCase;

public class SubCategoryPageTest extends AppTestCase {

    @Test
    public void banksAndAtmsOpensItsListingAndBanksOnly() {
        // as CityGuide's Banks & ATMs tile opens it
        Intent intent = new Intent();
        intent.putExtra("categoryType", 8);
        intent.putExtra("categoryID", "17");
        intent.putExtra("subCategoryID", "");
        intent.putExtra("categoryText", "Banks & ATMs");
        SubCategoryPage sub = Robolectric.buildActivity(SubCategoryPage.class, intent).setup().get();
        ListView rows = sub.categoryList;
        waitUntil(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("[All, Banks, ATMs]", ListingPageTest.names(sub.subCategories).toString());

        rows.performItemClick(null, 0, 0);
        ListingPage page = next(sub, ListingPage.class);
        waitUntil(() -> !page.loading);
        assertEquals(4, page.itemList.size());

        page.findViewById(R.id.btnRefine).performClick();
        View popup = page.refinePopup.getContentView();
        ((CheckBox) popup.findViewById(R.id.check2)).setChecked(true);
        popup.findViewById(R.id.btnDone).performClick();
        waitUntil(() -> !page.loading);
        assertEquals("[HDFC Bank, State Bank of India]", ListingPageTest.venueNames(page.itemList).toString());
    }
}
