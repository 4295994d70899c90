/*
 * Toggles the price-range list in the refine popup. Each opening builds a new CategoryAdapter over
 * page.priceRanges, with the theme colour and page.cuisineTitle, and binds it, so
 * priceRangeAdapter is replaced every time. Closing only hides the list and swaps the arrow
 * background.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

import com.ixrelor.nonui.CategoryAdapter;

class PriceRangeTitledToggleListener implements android.view.View.OnClickListener
{

    final ListingPage page;
    final ImageView arrow;

    PriceRangeTitledToggleListener(ListingPage listingpage, ImageView imageview)
    {
        page = listingpage;
        arrow = imageview;
    }

    @Override
    public void onClick(View view)
    {
        System.out.println("refine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPrice");
        // 8 is the value of View.GONE, so this branch runs when the list is hidden.
        if(page.priceRangeList.getVisibility() == 8)
        {
            page.priceRangeList.setVisibility(View.VISIBLE);
            arrow.setBackgroundResource(R.drawable.refine_show_arrow);
            page.priceRangeAdapter = new CategoryAdapter(page, page.priceRanges, page.themeColor, page.cuisineTitle);
            page.priceRangeList.setAdapter(page.priceRangeAdapter);
        } else
        {
            page.priceRangeList.setVisibility(View.GONE);
            arrow.setBackgroundResource(R.drawable.refine_hide_arrow);
        }
    }
}
