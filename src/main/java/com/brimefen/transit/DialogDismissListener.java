/*
 * Dialog button handler that dismisses the dialog and then finishes the NearByStopList activity,
 * whichever button was pressed. An exception from dismiss is printed and leaves the activity open.
 */
package com.brimefen.transit;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
    final NearByStopList activity;

    DialogDismissListener(NearByStopList nearByStopList) {
        activity = nearByStopList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
