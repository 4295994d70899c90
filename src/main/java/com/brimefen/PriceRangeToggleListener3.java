/*
 * Shows or hides the price-range list and sets its arrow as a background. Each open builds a fresh
 * CategoryAdapter over page.priceRanges and stores it as priceRangeAdapter, which the apply
 * listeners read. Because the new adapter wraps the same item list, selections held by those items
 * survive closing and reopening.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

import com.ixrelor.nonui.CategoryAdapter;

/**
 * Toggle for the price-range list.
 */
class PriceRangeToggleListener3 implements View.OnClickListener {

    final ListingPage1 page;
    private final ImageView arrowImage;

    PriceRangeToggleListener3(ListingPage1 page, ImageView arrowImage) {
        this.page = page;
        this.arrowImage = arrowImage;
    }

    @Override
    public void onClick(View v) {
        System.out.println("refine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPrice");

        if (page.priceRangeList.getVisibility() == View.GONE) {
            page.priceRangeList.setVisibility(View.VISIBLE);
            arrowImage.setBackgroundResource(R.drawable.refine_show_arrow);

            page.priceRangeAdapter = new CategoryAdapter(page,
                    page.priceRanges, page.themeColor, page.cuisineLabel);
            page.priceRangeList.setAdapter(page.priceRangeAdapter);
        } else {
            page.priceRangeList.setVisibility(View.GONE);
            arrowImage.setBackgroundResource(R.drawable.refine_hide_arrow);
        }
    }
}
