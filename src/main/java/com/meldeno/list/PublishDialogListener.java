/*
 * Dialog button handler that makes the publish view on List_details visible, dismisses the dialog
 * and sets the application's radius to 1.
 */
package com.meldeno.list;

import android.content.DialogInterface;
import android.view.View;

import com.brimefen.MainApp;
import com.brimefen.R;

class PublishDialogListener implements DialogInterface.OnClickListener
{
    final List_details listDetails;

    PublishDialogListener(List_details l)
    {
        listDetails = l;
       
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        listDetails.findViewById(R.id.publish).setVisibility(View.VISIBLE);
        dialog.dismiss();
        ((MainApp)listDetails.getApplicationContext()).setRadius(1);
    }
}
