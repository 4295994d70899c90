/*
 * Dialog button handler for DetailsPage1 that closes its dialog, whichever button was pressed, and
 * changes nothing else.
 */
package com.brimefen;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
	
	final DetailsPage1  activity;
	
	DismissDialogListener(DetailsPage1 paramDetailsPage1)
    {
		this.activity = paramDetailsPage1;
    }
	
	public void onClick(DialogInterface paramDialogInterface , int paramInt)
	{
		paramDialogInterface.dismiss();
	}
}
