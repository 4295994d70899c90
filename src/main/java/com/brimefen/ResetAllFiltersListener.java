/*
 * Resets the refine popup: radioOne is checked, radioTwo and the check box are cleared, the views
 * under the given parent are recycled, and every cuisine and neighbourhood item is deselected.
 * Price ranges keep their selections. A list that is null is skipped, and its adapter is refreshed
 * only if it exists, so the visible rows match the cleared items.
 */
package com.brimefen;

import android.view.View;

/**
 * Listener that resets the radio options, the check box and the cuisine and
 * neighbourhood selections.
 */
class ResetAllFiltersListener implements View.OnClickListener {

    final ListingPage1 page;
    private final View parentView;

    ResetAllFiltersListener(ListingPage1 page, View parentView) {
        this.page = page;
        this.parentView = parentView;
    }

    @Override
    public void onClick(View v) {
        page.radioOne.setChecked(true);
        page.radioTwo.setChecked(false);
        page.refineCheck.setChecked(false);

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
    }
}
