package com.brimefen;

import android.view.View;

/**
 * Each click flips detailsLoaded and shows or hides nahHideLayout to match it.
 */
class ToggleSectionFourListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	ToggleSectionFourListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.detailsLoaded = !listener.detailsLoaded;
		listener.setViewVisible(listener.nahHideLayout, listener.detailsLoaded);
	}
}
