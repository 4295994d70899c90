/*
 * Handles the Cancel button of the Add Note dialog by cancelling the dialog, which also closes it.
 */
package com.ixrelor.nonui;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener
{
	final VenueListAdapter owner;
	CancelDialogListener(VenueListAdapter owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)  
	{  
	    dialog.cancel();
	}
}
