/*
 * Dialog button handler that only dismisses the dialog; the stored settings reference is not used
 * when clicked.
 */
package com.brimefen.settings;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

		final NewLocationSetting setting;
		
		CancelDialogListener(NewLocationSetting setting) {
			this.setting = setting;
		}
		
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
