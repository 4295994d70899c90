/*
 * Resets the refine popup by checking radioOne, recycling the views under the given parent, and
 * deselecting every cuisine, neighbourhood and price-range item; the check box is not touched. A
 * list that is null is skipped. Its adapter is refreshed only if created, so a list that was never
 * opened still loses its selections without a redraw.
 */
package com.brimefen;

import android.view.View;

/**
 * Listener that selects the first radio option and clears all refine selections.
 */
class ResetFiltersListener implements View.OnClickListener {

    final ListingPage1 page;
    private final View parentView;

    ResetFiltersListener(ListingPage1 page, View parentView) {
        this.page = page;
        this.parentView = parentView;
    }

    @Override
    public void onClick(View v) {
        page.radioOne.setChecked(true);
        page.radioTwo.setChecked(false);

        page.recycleViews(parentView);
        if (page.cuisines != null) {
            for (int i = 0; i < page.cuisines.size(); i++) {
                page.cuisines.get(i).setSelected(false);
            }
            if (page.cuisineAdapter != null) {
                page.cuisineAdapter.refresh();
            }
        }

        if (page.neighbourhoods != null) {
            for (int i = 0; i < page.neighbourhoods.size(); i++) {
                page.neighbourhoods.get(i).setSelected(false);
            }
            if (page.neighbourhoodAdapter != null) {
                page.neighbourhoodAdapter.refresh();
            }
        }

        // Price ranges are cleared here too, unlike in ResetAllFiltersListener.
        if (page.priceRanges != null) {
            for (int i = 0; i < page.priceRanges.size(); i++) {
                page.priceRanges.get(i).setSelected(false);
            }
            if (page.priceRangeAdapter != null) {
                page.priceRangeAdapter.refresh();
            }
        }
    }
}
