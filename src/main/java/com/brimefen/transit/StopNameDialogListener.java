/*
 * Handles the no-connection dialog's OK button by finishing StopNameList, whichever button index
 * arrives.
 */
package com.brimefen.transit;

import android.content.DialogInterface;

class StopNameDialogListener implements DialogInterface.OnClickListener {

	final StopNameList list;

	StopNameDialogListener(StopNameList l)
	{
		list = l;	
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		list.finish();
	}
}
