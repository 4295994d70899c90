/*
 * Dialog button handler that closes the region list screen by finishing its activity, whichever
 * button was pressed.
 */
package com.brimefen.movies;

import android.content.DialogInterface;

class RegionExitDialogListener implements DialogInterface.OnClickListener {
    final RegionList activity;

    RegionExitDialogListener(RegionList regionList) {
        activity = regionList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.finish();
    }
}
