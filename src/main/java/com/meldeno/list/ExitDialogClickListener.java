/*
 * Dialog button handler that finishes the all-lists activity, whichever button or dialog triggered
 * it.
 */
package com.meldeno.list;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

	final AllList allList;
	
	ExitDialogClickListener(AllList allList) {
		this.allList = allList;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

		allList.finish();
	}
}
