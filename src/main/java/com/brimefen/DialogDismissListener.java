/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package com.brimefen;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

	private final EventListingPage page;

	DialogDismissListener(EventListingPage eventListingPage) {
		this.page = eventListingPage;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

}
