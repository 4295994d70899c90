/*
 * Dialog button handler that calls openLocationSettings on the parent of the DialogOwner it was
 * given.
 */
package com.brimefen;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {

	final DialogOwner owner;

	DialogOkListener(DialogOwner dialogOwner) {
		owner=dialogOwner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		owner.parent.openLocationSettings();

	}	
}
