/*
 * On cancel, dismisses the activity's own progressDialog rather than the dialog passed in, then
 * finishes the screen; exceptions are ignored.
 */
package com.brimefen;

import android.content.DialogInterface;

class CitychangeDismissCancelListener implements DialogInterface.OnCancelListener {
	final Citychange activity;

	CitychangeDismissCancelListener(Citychange activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		try {
			activity.progressDialog.dismiss();
			activity.finish();
		} catch (Exception e) {
		}
	}
}
