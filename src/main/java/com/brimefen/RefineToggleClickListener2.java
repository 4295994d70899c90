/*
 * Toggles the deals refine category list and its arrow icon. On the first opening while autoLoad
 * is set, it shows progress and starts LoadRefineCategoriesTaskDeals; later openings only rebind
 * through updateRefineAdapter, because autoLoad is cleared after either path.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/** Loads and toggles deals refine category list visibility. */
class RefineToggleClickListener2 implements View.OnClickListener {
    final ListingPageDeals deals;
    final ImageView arrowView;

    RefineToggleClickListener2(ListingPageDeals deals, ImageView arrowView) {
        this.deals = deals;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        if (deals.refineList.getVisibility() == View.GONE) {
            deals.refineList.setVisibility(View.VISIBLE);
            // radiusIndex is set to 2 each time the list opens.
            deals.radiusIndex = 2;

            if (deals.autoLoad) {
                deals.showProgress("Loading");
                new LoadRefineCategoriesTaskDeals(deals).execute();
            } else {
                deals.updateRefineAdapter();
            }
            deals.autoLoad = false;

            arrowView.setImageResource(R.drawable.refine_show_arrow);
        } else {
            deals.refineList.setVisibility(View.GONE);
            arrowView.setImageResource(R.drawable.refine_hide_arrow);
        }
    }
}
