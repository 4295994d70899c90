package com.brimefen;

import android.content.DialogInterface;

/**
 * Cancel in the promo code dialog: closes it without sending the code.
 */
class GuideCancelListener implements DialogInterface.OnClickListener {
	final CityGuide guide;

	GuideCancelListener(CityGuide guide) {
		this.guide = guide;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Unlike dismiss(), cancel() also runs any cancel listener set on the dialog.
		dialog.cancel();
	}
}
