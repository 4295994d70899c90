/*
 * Toggles the price-range list. It works like the titled variant but passes null instead of a
 * title to each new CategoryAdapter, which is built over page.priceRanges and bound on every
 * opening.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

import com.ixrelor.nonui.CategoryAdapter;

class PriceRangeToggleListener implements android.view.View.OnClickListener
{

    final ListingPage page;
    final ImageView arrow;

    PriceRangeToggleListener(ListingPage listingpage, ImageView imageview)
    {
        page = listingpage;
        arrow = imageview;
    }

    @Override
    public void onClick(View view)
    {
        System.out.println("refine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPrice");
        // 8 equals View.GONE; any other visibility, including INVISIBLE, falls into the hide
        // branch.
        if(page.priceRangeList.getVisibility() == 8)
        {
            page.priceRangeList.setVisibility(View.VISIBLE);
            arrow.setBackgroundResource(R.drawable.refine_show_arrow);
            page.priceRangeAdapter = new CategoryAdapter(page, page.priceRanges, page.themeColor, null);
            page.priceRangeList.setAdapter(page.priceRangeAdapter);
        } else
        {
            page.priceRangeList.setVisibility(View.GONE);
            arrow.setBackgroundResource(R.drawable.refine_hide_arrow);
        }
    }
}
