/*
 * Dialog button handler that removes the all-lists dialog with id 4, so it is built afresh if
 * shown again.
 */
package com.meldeno.list;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

	final AllList allList;
	
	DismissDialogClickListener(AllList allList) {
		this.allList = allList;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		allList.removeDialog(4);
	}
}
