/*
 * Dialog button handler for the city guide that dismisses the dialog without firing its cancel
 * listener.
 */
package com.brimefen;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final CityGuide guide;

	DismissDialogListener2(CityGuide guide) {
		this.guide = guide;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
