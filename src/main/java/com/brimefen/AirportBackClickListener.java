/*
 * Ends the airport listing activity when its view is tapped, returning to the screen beneath it in
 * the back stack.
 */
package com.brimefen;

import android.view.View;

/** Closes the airport listing screen when clicked. */
class AirportBackClickListener implements View.OnClickListener {
    final ListingPageAirport airport;

    AirportBackClickListener(ListingPageAirport airport) {
        this.airport = airport;
    }

    @Override
    public void onClick(View v) {
        airport.finish();
    }
}
