/*
 * When a dialog is cancelled, dismisses it and then finishes the NearByStopList activity. Any
 * exception is printed, and one thrown by dismiss skips finish.
 */
package com.brimefen.transit;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final NearByStopList activity;

    DialogCancelListener(NearByStopList nearByStopList) {
        activity = nearByStopList;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            dialog.dismiss();
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
