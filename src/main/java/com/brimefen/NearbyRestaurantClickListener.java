/*
 * Click handler that asks the Info screen to run a nearby search for the fixed term "Restaurants".
 */
package com.brimefen;

import android.view.View;

/**
 * Searches for restaurants near the user.
 */
class NearbyRestaurantClickListener implements View.OnClickListener {
    final Info info;

    NearbyRestaurantClickListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        info.searchNearby("Restaurants");
    }
}
