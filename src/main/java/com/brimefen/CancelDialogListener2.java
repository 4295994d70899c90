/*
 * Dialog button handler that cancels the dialog it was clicked in, so the dialog's cancel
 * listener, if any, also runs.
 */
package com.brimefen;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
	final SearchListingPage page;

	CancelDialogListener2(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
