/*
 * Finishes the session list activity when any button of the dialog it is attached to is pressed,
 * whatever its index.
 */
package com.brimefen.movies;

import android.content.DialogInterface;

class ExitDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final SessionList sessionList;
	ExitDialogClickListener(SessionList sl) {
		sessionList = sl;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		sessionList.finish();
	}
}
