/*
 * Retry button for a dialog: it dismisses the dialog first, then asks the splash screen to run its
 * internet check again.
 */
package com.brimefen;

import android.content.DialogInterface;

class RetryClickListener2 implements DialogInterface.OnClickListener {
	final SplashScreen screen;

	RetryClickListener2(SplashScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		screen.checkInternet();
	}
}
