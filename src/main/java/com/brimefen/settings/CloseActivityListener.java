/*
 * Click handler that finishes the address search activity, returning to the screen that started
 * it.
 */
package com.brimefen.settings;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
	final GetByAddress activity;

	CloseActivityListener(GetByAddress activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
