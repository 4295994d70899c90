/*
 * Resets the refine popup: radioOne checked, radioTwo cleared, and the anchor view handed to
 * recycleViews. The selected flag is then cleared on every cuisine, neighbourhood and price-range
 * item. Each list is changed in place only if it is non-null, and its adapter is refreshed
 * afterwards when one exists.
 */
package com.brimefen;

import android.view.View;


class ResetFilterListener
    implements android.view.View.OnClickListener
{

    final ListingPage page;
    final View anchor;

    ResetFilterListener(ListingPage listingpage, View view)
    {
        page = listingpage;
        anchor = view;
    }

    @Override
    public void onClick(View view)
    {
        page.radioOne.setChecked(true);
        page.radioTwo.setChecked(false);
        page.recycleViews(anchor);
        if(page.cuisineItems != null)
        {
            for(int i = 0; i < page.cuisineItems.size(); i++)
                page.cuisineItems.get(i).setSelected(false);

            if(page.cuisineAdapter != null)
                page.cuisineAdapter.refresh();
        }
        if(page.neighbourhoodItems != null)
        {
            for(int j = 0; j < page.neighbourhoodItems.size(); j++)
                page.neighbourhoodItems.get(j).setSelected(false);

            if(page.neighbourhoodAdapter != null)
                page.neighbourhoodAdapter.refresh();
        }
        // Price ranges are reset through page.priceRanges, the same list that both price-range
        // toggles pass to a new adapter on each opening.
        if(page.priceRanges != null)
        {
            for(int k = 0; k < page.priceRanges.size(); k++)
                page.priceRanges.get(k).setSelected(false);

            if(page.priceRangeAdapter != null)
                page.priceRangeAdapter.refresh();
        }
    }
}
