/*
 * Shows or hides the page's first refine list and swaps the arrow icon to match. Opening makes tab
 * 1 active and starts LoadCuisineTypesTask while refineList1Pending is set. Because every open
 * clears that flag, later opens only call updateListAdapterSafe, and hiding leaves the adapter and
 * selections alone.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/**
 * Toggle for the cuisine list in the refine popup.
 */
class CuisineSimpleToggleListener implements View.OnClickListener {

    final ListingPage1 page;
    private final ImageView arrowImage;

    CuisineSimpleToggleListener(ListingPage1 page, ImageView arrowImage) {
        this.page = page;
        this.arrowImage = arrowImage;
    }

    @Override
    public void onClick(View v) {
        if (page.refineList1.getVisibility() == View.GONE) {
            page.refineList1.setVisibility(View.VISIBLE);
            page.activeTab = 1;
            if (page.refineList1Pending) {
                new LoadCuisineTypesTask(page).execute();
            } else {
                page.updateListAdapterSafe();
            }
            page.refineList1Pending = false;
            arrowImage.setImageResource(R.drawable.refine_show_arrow);
        } else {
            page.refineList1.setVisibility(View.GONE);
            arrowImage.setImageResource(R.drawable.refine_hide_arrow);
        }
    }
}
