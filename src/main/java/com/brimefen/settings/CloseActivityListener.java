package com.brimefen.settings;

import android.view.View;

/**
 * Closes the address search screen when the view is clicked.
 */
class CloseActivityListener implements View.OnClickListener {
	final GetByAddress address;

	CloseActivityListener(GetByAddress address) {
		this.address = address;
	}

	public void onClick(View v) {
		address.finish();
	}
}
