/*
 * Any button press on the dialog dismisses it and finishes the Citychange screen; an exception is
 * printed, not rethrown.
 */
package com.brimefen;

import android.content.DialogInterface;

class CitychangeDialogClickListener implements DialogInterface.OnClickListener {
	final Citychange activity;

	CitychangeDialogClickListener(Citychange activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
