/*
 * View click handler that finishes the AllStops activity it was built with, whatever view was
 * tapped.
 */
package com.brimefen.transit;

import android.view.View;

class AllStopsClickListener implements View.OnClickListener {
    final AllStops allStops;

    AllStopsClickListener(AllStops stops) {
        this.allStops = stops;
    }

    public void onClick(View view) {
        allStops.finish();
    }
}
