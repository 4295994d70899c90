/*
 * Click handler that closes the AllStops screen by finishing its activity when the view is tapped.
 */
package com.brimefen.transit;

import android.view.View;

class AllStopsButtonListener implements View.OnClickListener {
    final AllStops allStops;

    AllStopsButtonListener(AllStops stops) {
        this.allStops = stops;
    }

    public void onClick(View view) {
        this.allStops.finish();
    }
}
