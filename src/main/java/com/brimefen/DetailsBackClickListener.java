/*
 * Finishes the airport listing details activity when its view is tapped, so the user goes back to
 * the prior screen.
 */
package com.brimefen;

import android.view.View;

/** Closes the airport details screen when clicked. */
class DetailsBackClickListener implements View.OnClickListener {
    final ListingPageAirportListingDetails details;

    DetailsBackClickListener(ListingPageAirportListingDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.finish();
    }
}
