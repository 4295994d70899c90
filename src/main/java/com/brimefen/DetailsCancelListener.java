package com.brimefen;

import android.content.DialogInterface;

/** Cancelling the loading dialog of the transit details screen closes the screen. */
class DetailsCancelListener implements DialogInterface.OnCancelListener {
	final Public_Transit_Details page;

	DetailsCancelListener(Public_Transit_Details page) {
		this.page = page;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The screen closes rather than staying open without the data it was loading.
		page.finish();
	}
}
