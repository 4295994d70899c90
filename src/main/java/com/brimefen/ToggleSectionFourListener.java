package com.brimefen;

import android.view.View;

/**
 * Each click flips nahShown and shows or hides nahHideLayout to match it.
 */
class ToggleSectionFourListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	ToggleSectionFourListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.nahShown = !listener.nahShown;
		listener.setViewVisible(listener.nahHideLayout, listener.nahShown);
	}
}
