package com.brimefen;

import android.view.View;

/**
 * Each click flips whereShown and shows or hides whereHideLayout to match it.
 */
class ToggleSectionOneListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	ToggleSectionOneListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.whereShown = ! listener.whereShown;
		listener.setViewVisible(listener.whereHideLayout, listener.whereShown);
	}
}
