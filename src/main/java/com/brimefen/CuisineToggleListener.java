package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class CuisineToggleListener implements android.view.View.OnClickListener
{

    final ListingPage page;
    final ImageView arrow;

    CuisineToggleListener(ListingPage listingpage, ImageView imageview)
    {
        page = listingpage;
        arrow = imageview;
    }

    @Override
    public void onClick(View view)
    {
        // The first time the list opens with cuisinesPending set, the categories are loaded; later
        // openings only rebind. activeRefineList 1 marks the cuisine list as the one being filled.
        if(page.cuisineList.getVisibility() == View.GONE)
        {
            page.cuisineList.setVisibility(View.VISIBLE);
            page.activeRefineList = 1;
            if(page.cuisinesPending)
                (new RefineCategoriesLoadTask(page)).execute(new Void[0]);
            else
                page.bindRefineAdapterQuiet();
            page.cuisinesPending = false;
            arrow.setImageResource(R.drawable.refine_show_arrow);
        } else
        {
            if(page.cuisineAdapter != null)
            {
                // On close, cuisineItems is replaced by the adapter's items with their selections. It must be
                // non-null whenever cuisineAdapter exists.
                page.cuisineItems.clear();
                page.cuisineItems = page.cuisineAdapter.getItems();
            }
            page.cuisineList.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.refine_hide_arrow);
        }
    }
}
