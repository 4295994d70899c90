/*
 * Expands or collapses refineList2 on ListingPage1. On expand, activeTab becomes 2.
 * LoadCuisineTypesTask runs only while refineList2Pending is set; otherwise updateListAdapterSafe
 * refreshes the existing data. The flag is then cleared, so later expands reuse the loaded items.
 * Collapse hides the list and restores the hide arrow.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class RefineToggleListener implements View.OnClickListener {
    final ListingPage1 page;
    final ImageView arrowView;
    RefineToggleListener(ListingPage1 page, ImageView arrowView) {
        this.page = page;
        this.arrowView = arrowView;
    }
    @Override public void onClick(View v) {
        if (page.refineList2.getVisibility() == View.GONE) {
            page.refineList2.setVisibility(View.VISIBLE);
            page.activeTab = 2;
            if (page.refineList2Pending) {
                new LoadCuisineTypesTask(page).execute(new Void[0]);
            } else {
                page.updateListAdapterSafe();
            }
            page.refineList2Pending = false;
            arrowView.setImageResource(R.drawable.refine_show_arrow);
        } else {
            page.refineList2.setVisibility(View.GONE);
            arrowView.setImageResource(R.drawable.refine_hide_arrow);
        }
    }
}
