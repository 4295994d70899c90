/*
 * Dialog button handler that finishes the NearByStopList activity for any button, without
 * dismissing the dialog first.
 */
package com.brimefen.transit;

import android.content.DialogInterface;

class DialogOkListener implements android.content.DialogInterface.OnClickListener {
    final NearByStopList activity;

    DialogOkListener(NearByStopList nearByStopList) {
        activity = nearByStopList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();

    }

}
