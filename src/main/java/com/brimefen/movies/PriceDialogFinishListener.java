/*
 * Finishes the price activity when any button of a dialog is pressed, whatever button was chosen.
 */
package com.brimefen.movies;

import android.content.DialogInterface;

class PriceDialogFinishListener implements DialogInterface.OnClickListener {

	final PriceListAndBuyTicket activity;

	PriceDialogFinishListener(PriceListAndBuyTicket activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
