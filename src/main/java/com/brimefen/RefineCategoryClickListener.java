/*
 * Picks which refine view the listing page opens. categoryId is tested before categoryType, so id
 * "1" opens the cuisine refine and id "3" the neighbourhood refine whatever the type. Otherwise
 * type 7 opens neighbourhoods, 8 the radius view, and 2, 5 or 6 nightlife; any other type opens
 * nothing.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.utility.Logger;

/**
 * Opens the refine view matching the category id or category type.
 */
class RefineCategoryClickListener implements View.OnClickListener {

    final ListingPage1 page;

    RefineCategoryClickListener(ListingPage1 page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("ListingPage", "refineClickListener ---- categoryType->"
                + page.categoryType);

        if (page.categoryId.equals("1")) {
            page.showCuisineRefine();
        } else if (page.categoryId.equals("3")) {
            page.showNeighbourhoodRefine();
        } else if (page.categoryType == 7) {
            page.showNeighbourhoodRefine();
        } else if (page.categoryType == 8) {
            page.showRadiusRefine();
        } else if (page.categoryType == 2
                || page.categoryType == 5
                || page.categoryType == 6) {
            page.showNightlifeRefine();
        }
    }
}
