/*
 * Stores the tapped row as selectedDateIndex and sets detailsShown, so ConfirmDateClickListener
 * keeps that index instead of resetting it to 0.
 */
package com.brimefen.movies;

import android.content.DialogInterface;

 class DateChoiceClickListener implements android.content.DialogInterface.OnClickListener {
	final DateSelectClickListener dateDialog;

	DateChoiceClickListener(DateSelectClickListener l) {
		dateDialog = l;
	}

	public void onClick(DialogInterface dialog, int item) {

		dateDialog.sessionList.selectedDateIndex = item;
		dateDialog.sessionList.detailsShown = true;
	}
}
