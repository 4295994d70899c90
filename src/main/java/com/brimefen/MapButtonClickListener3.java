/*
 * Logs the map button tap and asks the deals screen to switch between its map and list views
 * through toggleMapList.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.utility.Logger;

/** Handles the map button on the deals screen. */
class MapButtonClickListener3 implements View.OnClickListener {
    final ListingPageDeals deals;

    MapButtonClickListener3(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    public void onClick(View v) {
        Logger.d("ListingPage", "mapBtn clicked");
        deals.toggleMapList();
    }
}
