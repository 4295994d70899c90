/*
 * Toggles the price range list on ListingPage1. Every expand builds a new CategoryAdapter over
 * page.priceRanges, stores it in page.priceRangeAdapter and binds it, so anything holding an
 * earlier adapter no longer refers to the bound one. Collapsing only hides the list. The arrow is
 * changed through its background resource rather than its image.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

import com.ixrelor.nonui.CategoryAdapter;

// Toggles visibility of the price-range list and binds a fresh
// CategoryAdapter on each expand.
class PriceRangeExpandListener implements View.OnClickListener {
    final ListingPage1 page;
    final ImageView arrowView;

    PriceRangeExpandListener(ListingPage1 page, ImageView arrowView) {
        this.page = page;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        System.out.println("refine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPrice");

        if (page.priceRangeList.getVisibility() == View.GONE) {
            page.priceRangeList.setVisibility(View.VISIBLE);
            arrowView.setBackgroundResource(R.drawable.refine_show_arrow);
            // The adapter is replaced on each expand. page.priceRangeAdapter therefore always
            // refers to the adapter bound at the most recent expand.
            page.priceRangeAdapter = new CategoryAdapter(page, page.priceRanges, page.themeColor, null);
            page.priceRangeList.setAdapter(page.priceRangeAdapter);
        } else {
            page.priceRangeList.setVisibility(View.GONE);
            arrowView.setBackgroundResource(R.drawable.refine_hide_arrow);
        }
    }
}
