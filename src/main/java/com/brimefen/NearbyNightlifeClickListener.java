/*
 * Click handler that asks the Info screen to run a nearby search for the fixed term "Nightlife".
 */
package com.brimefen;

import android.view.View;

/**
 * Searches for nightlife near the user.
 */
class NearbyNightlifeClickListener implements View.OnClickListener {
    final Info info;

    NearbyNightlifeClickListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        info.searchNearby("Nightlife");
    }
}
