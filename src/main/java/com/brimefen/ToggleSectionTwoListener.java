package com.brimefen;

import android.view.View;

/**
 * Each click flips whenShown and shows or hides whenHideLayout to match it.
 */
class ToggleSectionTwoListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	ToggleSectionTwoListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.whenShown = ! listener.whenShown;
		listener.setViewVisible(listener.whenHideLayout, listener.whenShown);
	}
}
