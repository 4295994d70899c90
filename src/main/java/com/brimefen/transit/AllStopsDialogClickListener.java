/*
 * Dialog button handler that dismisses the dialog and then finishes AllStops, for any button; an
 * exception from either step is printed rather than rethrown.
 */
package com.brimefen.transit;

import android.content.DialogInterface;

class AllStopsDialogClickListener implements DialogInterface.OnClickListener {
    final AllStops allStops;

    AllStopsDialogClickListener(AllStops stops) {
        this.allStops = stops;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            this.allStops.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
