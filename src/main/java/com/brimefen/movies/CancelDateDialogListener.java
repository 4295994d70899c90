/*
 * The Cancel button of the show-date dialog does nothing here, so selectedDateIndex and any
 * running load stay as they were.
 */
package com.brimefen.movies;

import android.content.DialogInterface;

class CancelDateDialogListener implements android.content.DialogInterface.OnClickListener {
	final DateSelectClickListener dateDialog;
	CancelDateDialogListener(DateSelectClickListener l) {
		dateDialog = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
