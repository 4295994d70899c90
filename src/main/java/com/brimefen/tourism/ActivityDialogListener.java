/*
 * Dialog button handler that finishes the TourActivities screen it was built with, whichever
 * button index the click reports.
 */
package com.brimefen.tourism;

import android.content.DialogInterface;

class ActivityDialogListener implements android.content.DialogInterface.OnClickListener
{
    final TourActivities activities;
    
    ActivityDialogListener(TourActivities activity)
    {
        activities = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        activities.finish();
    }
}
