/*
 * Closes the contact card screen by finishing its activity.
 */
package com.evvira.dashboard;

import android.view.View;

class CloseContactListener implements View.OnClickListener {
	final ContactCardDetails details;
	
	CloseContactListener(ContactCardDetails details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		details.finish();
	}
}
