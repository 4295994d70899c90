package com.brimefen;

import android.view.View;

/**
 * Each click flips nahSubmitted and shows or hides wowHideLayout to match it.
 */
class ToggleSectionThreeListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	ToggleSectionThreeListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.nahSubmitted = !listener.nahSubmitted;
		listener.setViewVisible(listener.wowHideLayout, listener.nahSubmitted);
	}
}
