package com.brimefen;

import android.view.View;

/** Shows the refine popup on the deals screen. */
class RefreshClickListener2 implements View.OnClickListener {
    final ListingPageDeals deals;

    RefreshClickListener2(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    public void onClick(View v) {
        // Despite the class name, this opens the refine popup.
        deals.showRefinePopup();
    }
}
