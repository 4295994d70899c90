/*
 * Dialog button handler that dismisses the dialog and opens the system location settings screen.
 */
package com.brimefen.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
		final NewLocationSetting setting;
		
		OpenLocationSettingsListener(NewLocationSetting setting) {
			this.setting = setting;
		}
		
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Starting for a result with code 100 makes the settings activity's onActivityResult
            // run when the user returns from the system screen.
            setting.startActivityForResult(intent, 100);
		}
	}
