/*
 * On each click, logs a debug message and then calls toggleMapList on the event listing page.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.utility.Logger;

class MapButtonClickListener2 implements View.OnClickListener {
    final EventListingPage page;

    MapButtonClickListener2(EventListingPage page) {
        this.page = page;
    }

    public void onClick(View v) {
        Logger.debug("ListingPage", "mapBtn clicked");
        page.toggleMapList();
    }
}
