/*
 * When the dialog is cancelled, dismisses it and then finishes the Citychange screen; any
 * exception is only printed.
 */
package com.brimefen;

import android.content.DialogInterface;

class CitychangeCancelListener implements DialogInterface.OnCancelListener {
	final Citychange activity;

	CitychangeCancelListener(Citychange activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		try {
			dialog.dismiss();
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
