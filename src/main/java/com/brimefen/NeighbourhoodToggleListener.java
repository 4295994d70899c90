/*
 * Opens and closes the neighbourhood list in the refine popup, swapping the arrow image to match.
 * Opening either loads the refine categories in a background task or rebinds the existing adapter.
 * Closing copies the adapter's items, with their selection flags, into page.neighbourhoodItems,
 * which the reset listeners later walk.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class NeighbourhoodToggleListener implements android.view.View.OnClickListener
{

    final ListingPage page;
    /**
     * Arrow icon beside the list header: it shows the show image while the list is open and the
     * hide image while it is closed.
     */
    final ImageView arrow;

    NeighbourhoodToggleListener(ListingPage listingpage, ImageView imageview)
    {
        page = listingpage;
        arrow = imageview;
    }

    @Override
    public void onClick(View view)
    {
        // Same as the cuisine toggle but with list id 2 and the neighbourhoodsPending flag. Loading
        // happens once, and then the flag is cleared.
        if(page.neighbourhoodList.getVisibility() == View.GONE)
        {
            page.neighbourhoodList.setVisibility(View.VISIBLE);
            page.activeRefineList = 2;
            if(page.neighbourhoodsPending)
                (new RefineCategoriesLoadTask(page)).execute(new Void[0]);
            else
                page.bindRefineAdapterQuiet();
            page.neighbourhoodsPending = false;
            arrow.setImageResource(R.drawable.refine_show_arrow);
        } else
        {
            if(page.neighbourhoodAdapter != null)
            {
                page.neighbourhoodItems.clear();
                page.neighbourhoodItems = page.neighbourhoodAdapter.getItems();
            }
            page.neighbourhoodList.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.refine_hide_arrow);
        }
    }
}
