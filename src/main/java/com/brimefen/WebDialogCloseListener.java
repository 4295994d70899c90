/*
 * Finishes the web view screen when any button of its dialog is pressed.
 */
package com.brimefen;

import android.content.DialogInterface;

class WebDialogCloseListener implements DialogInterface.OnClickListener {

	private final DivumWebView page;

	WebDialogCloseListener(DivumWebView divumWebView) {
		this.page = divumWebView;
	}

	public void onClick(DialogInterface dialog, int which) {

		page.finish();

	}

}
