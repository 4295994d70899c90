/*
 * Dialog button on the splash screen that dismisses the dialog and opens the system location
 * settings. Returning from settings delivers request code 100 to the splash screen's
 * onActivityResult.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
	final SplashScreen screen;

	LocationSettingsClickListener(SplashScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent callSettingIntent = new Intent(
				android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		screen.startActivityForResult(callSettingIntent, 100);
	}
}
