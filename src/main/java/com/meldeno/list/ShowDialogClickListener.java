/*
 * Click handler that opens List_details dialog 3, the dialog id that ShareDialogListener removes
 * before acting.
 */
package com.meldeno.list;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener
{
    final List_details listDetails;

    ShowDialogClickListener(List_details l)
    {
        listDetails = l;
       
    }

    @Override
    public void onClick(View v)
    {
        listDetails.showDialog(3);
    }
}
