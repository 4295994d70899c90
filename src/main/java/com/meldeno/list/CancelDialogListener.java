/*
 * Dialog button handler that cancels the dialog whose button was pressed, whichever button it was.
 */
package com.meldeno.list;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{
    final List_details listDetails;

    CancelDialogListener(List_details l)
    {
        listDetails = l;
       
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
