package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/**
 * Toggle for the "Cuisine / Category" list in the refine popup.
 */
class CuisineRefineToggleListener implements View.OnClickListener {

    final ListingPage1 page;
    private final ImageView arrowImage;

    CuisineRefineToggleListener(ListingPage1 page, ImageView arrowImage) {
        this.page = page;
        this.arrowImage = arrowImage;
    }

    @Override
    public void onClick(View v) {
        // The first open fetches categories while refineList1Pending is set; later opens reuse the
        // adapter, because the flag is then cleared.
        if (page.refineList1.getVisibility() == View.GONE) {
            page.refineList1.setVisibility(View.VISIBLE);
            page.activeTab = 1;
            if (page.refineList1Pending) {
                new LoadRefineCategoriesTask(page).execute();
            } else {
                page.updateListAdapter();
            }
            page.refineList1Pending = false;
            arrowImage.setImageResource(R.drawable.refine_show_arrow);
        } else {
            // On collapse, the adapter's items become the cuisine list so their selections
            // persist. The old list is cleared first and assumed non-null.
            if (page.cuisineAdapter != null){
                page.cuisines.clear();
                page.cuisines = page.cuisineAdapter.getItems();
            }
            page.refineList1.setVisibility(View.GONE);
            arrowImage.setImageResource(R.drawable.refine_hide_arrow);
        }
    }
}
