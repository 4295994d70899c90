/*
 * Finishes PackageDetail when its dialog's button is pressed, whichever button index the dialog
 * passes in.
 */
package com.brimefen.tourism;

import android.content.DialogInterface;

class NoConnectionOkListener implements DialogInterface.OnClickListener{
	final PackageDetail detail;
	
	NoConnectionOkListener(PackageDetail detail){
		this.detail = detail;
	}

	public void onClick(DialogInterface dialog, int which) {
			detail.finish();
	}
}
