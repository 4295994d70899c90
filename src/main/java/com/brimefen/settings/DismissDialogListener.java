/*
 * Dialog button handler for the address screen that dismisses the dialog; any exception thrown by
 * dismiss is printed rather than propagated.
 */
package com.brimefen.settings;

import android.content.DialogInterface;

	class DismissDialogListener implements DialogInterface.OnClickListener {
		 final GetByAddress activity;
		
		DismissDialogListener(GetByAddress activity){
			this.activity = activity;
		}
		public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	}
