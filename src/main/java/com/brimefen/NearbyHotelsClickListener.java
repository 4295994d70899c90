/*
 * Click handler that asks the Info screen to run a nearby search for the fixed term "Hotels".
 */
package com.brimefen;

import android.view.View;

/**
 * Searches for hotels near the user.
 */
class NearbyHotelsClickListener implements View.OnClickListener {
    final Info info;

    NearbyHotelsClickListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        info.searchNearby("Hotels");
    }
}
