package com.brimefen;

import android.view.View;

/**
 * Each click flips mapLoaded and shows or hides whereHideLayout to match it.
 */
class ToggleSectionOneListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	ToggleSectionOneListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.mapLoaded = ! listener.mapLoaded;
		listener.setViewVisible(listener.whereHideLayout, listener.mapLoaded);
	}
}
