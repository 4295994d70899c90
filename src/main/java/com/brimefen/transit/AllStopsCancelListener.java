/*
 * When the dialog is cancelled, dismisses it and then finishes AllStops; an exception thrown by
 * either call is printed instead of propagating.
 */
package com.brimefen.transit;

import android.content.DialogInterface;

class AllStopsCancelListener implements DialogInterface.OnCancelListener {
    final AllStops allStops;

    AllStopsCancelListener(AllStops stops) {
        this.allStops = stops;
    }

    public void onCancel(DialogInterface dialog) {
        try {
            dialog.dismiss();
            this.allStops.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
