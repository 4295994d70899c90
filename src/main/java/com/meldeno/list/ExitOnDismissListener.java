/*
 * Dismisses the clicked dialog and closes the owning DetailMeList activity; the button index is
 * ignored, so any button bound to this listener exits.
 */
package com.meldeno.list;

import android.content.DialogInterface;

class ExitOnDismissListener implements DialogInterface.OnClickListener {
    final DetailMeList activity; 
    ExitOnDismissListener(DetailMeList realactivity){
        activity = realactivity;
    }
    public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
        activity.finish();
    }
}
