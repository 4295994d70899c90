/*
 * Shows or hides the page's second refine list and switches the arrow icon. Categories load once
 * through LoadRefineCategoriesTask, and later opens only rebuild the adapter.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/**
 * Toggle for the "Neighbourhood" list in the refine popup.
 */
class NeighbourhoodRefineToggleListener implements View.OnClickListener {

    final ListingPage1 page;
    private final ImageView arrowImage;

    NeighbourhoodRefineToggleListener(ListingPage1 page, ImageView arrowImage) {
        this.page = page;
        this.arrowImage = arrowImage;
    }

    @Override
    public void onClick(View v) {
        // Same as the cuisine toggle, but gated by refineList2Pending and using tab 2.
        if (page.refineList2.getVisibility() == View.GONE) {
            page.refineList2.setVisibility(View.VISIBLE);
            page.activeTab = 2;
            if (page.refineList2Pending) {
                new LoadRefineCategoriesTask(page).execute();
            } else {
                page.updateListAdapter();
            }
            page.refineList2Pending = false;
            arrowImage.setImageResource(R.drawable.refine_show_arrow);
        } else {
            // On hide, page.neighbourhoods is cleared and then pointed at the adapter's items, so
            // code that walks that list, such as the reset listeners, sees the adapter's current
            // selections. If no adapter exists yet, the list is left as it is.
            if (page.neighbourhoodAdapter != null){
                page.neighbourhoods.clear();
                page.neighbourhoods = page.neighbourhoodAdapter.getItems();
            }
            page.refineList2.setVisibility(View.GONE);
            arrowImage.setImageResource(R.drawable.refine_hide_arrow);
        }
    }
}
