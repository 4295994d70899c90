/*
 * Click handler that asks the Info screen to run a nearby search for the fixed term "Coffee".
 */
package com.brimefen;

import android.view.View;

/**
 * Searches for coffee near the user.
 */
class NearbyCoffeeClickListener implements View.OnClickListener {
    final Info info;

    NearbyCoffeeClickListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        info.searchNearby("Coffee");
    }
}
