/*
 * Dialog button handler that finishes AllStops for any button pressed; unlike the
 * click-and-dismiss variant, it does not dismiss the dialog first.
 */
package com.brimefen.transit;

import android.content.DialogInterface;

class AllStopsDialogListener implements DialogInterface.OnClickListener {
    final AllStops allStops;

    AllStopsDialogListener(AllStops stops) {
        this.allStops = stops;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.allStops.finish();
    }
}
