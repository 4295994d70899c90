/*
 * Dialog button handler that closes the whole location settings activity rather than only the
 * dialog.
 */
package com.brimefen.settings;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
		
		final NewLocationSetting setting;
		FinishActivityListener(NewLocationSetting setting) {
			this.setting = setting;
		}
		
		public void onClick(DialogInterface dialog, int which) {
			setting.finish();
		}
	}
