/*
 * Dialog button handler that dismisses the dialog, logging any exception the dismissal throws
 * instead of letting it propagate.
 */
package com.brimefen;

import android.content.DialogInterface;

class SafeDismissDialogListener implements DialogInterface.OnClickListener {
	final SearchListingPage page;

	SafeDismissDialogListener(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
