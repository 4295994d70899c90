/*
 * Dialog button handler that dismisses the dialog and then finishes the List_details activity,
 * whichever button was pressed.
 */
package com.meldeno.list;

import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnClickListener
{
    final List_details listDetails;

    DismissFinishListener(List_details l)
    {
        listDetails = l;
       
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        listDetails.finish();
    }
}
