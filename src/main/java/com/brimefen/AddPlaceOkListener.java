/*
 * Listener for the Ok button of the success dialog that AddPlaceTask shows; its click handler runs
 * no code of its own.
 */
package com.brimefen;

import android.content.DialogInterface;

class AddPlaceOkListener implements DialogInterface.OnClickListener {
	final AddPlaceTask task;

	AddPlaceOkListener(AddPlaceTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
