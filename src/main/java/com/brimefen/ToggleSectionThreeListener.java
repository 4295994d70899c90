package com.brimefen;

import android.view.View;

/**
 * Each click flips wowShown and shows or hides wowHideLayout to match it.
 */
class ToggleSectionThreeListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	ToggleSectionThreeListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.wowShown = !listener.wowShown;
		listener.setViewVisible(listener.wowHideLayout, listener.wowShown);
	}
}
