/*
 * Dialog button handler that dismisses the dialog and then finishes its DetailMeList activity,
 * whichever button index was pressed.
 */
package com.meldeno.list;

import android.content.DialogInterface;

class ExitOnDismissAltListener implements DialogInterface.OnClickListener {
    final DetailMeList activity; 
    ExitOnDismissAltListener(DetailMeList realactivity){
        activity = realactivity;
    }
    public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
        activity.finish();
    }
}
