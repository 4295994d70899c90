/*
 * Resets the refine popup: checks only the first radio button, which the apply listener maps to
 * the newest flag, and deselects every refine item.
 */
package com.brimefen;

import android.view.View;

/** Selects the first sort option and clears the category selections. */
class SortOptionClickListener implements View.OnClickListener {
    final ListingPageDeals deals;

    SortOptionClickListener(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    public void onClick(View v) {
        deals.radioOne.setChecked(true);
        deals.radioTwo.setChecked(false);
        deals.radioThree.setChecked(false);

        if (deals.refineItems != null) {
            for (int i = 0; i < deals.refineItems.size(); i++) {
                deals.refineItems.get(i).setSelected(false);
            }
            // The adapter refresh runs only when refineItems exists, so that the cleared
            // selections appear on screen.
            if (deals.adapter != null) {
                deals.adapter.refresh();
            }
        }
    }
}
