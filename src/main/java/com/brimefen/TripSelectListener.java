/*
 * Stores the trip id at the tapped index of tripIds, as loaded by AddTripDialogListener, in
 * selectedTripId for AddToTripListener; the index must lie within tripIds.
 */
package com.brimefen;

import android.content.DialogInterface;

class TripSelectListener implements DialogInterface.OnClickListener {
    final Info info;

    TripSelectListener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int which) {
        info.selectedTripId = info.tripIds[which];
        System.out.println("tripId_selected" + info.selectedTripId);
    }
}
