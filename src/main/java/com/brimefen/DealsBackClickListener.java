/*
 * Finishes the deals activity when its view is tapped, returning to the previous screen in the
 * back stack.
 */
package com.brimefen;

import android.view.View;

/** Closes the deals screen when clicked. */
class DealsBackClickListener implements View.OnClickListener {
    final ListingPageDeals deals;

    DealsBackClickListener(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    public void onClick(View v) {
        deals.finish();
    }
}
