/*
 * Dialog button handler that opens the CreateNewList screen from a DetailMeList activity without
 * finishing the current activity.
 */
package com.meldeno.list;

import android.content.DialogInterface;
import android.content.Intent;

class CreateListRedirectListener implements DialogInterface.OnClickListener {
    final DetailMeList activity; 
    CreateListRedirectListener(DetailMeList realactivity){
        activity = realactivity;
    }
    public void onClick(DialogInterface dialog, int which) {
    	activity.startActivity(new Intent(activity,CreateNewList.class));
    }
}
