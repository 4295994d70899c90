package com.brimefen;

import android.view.View;

/**
 * Reports the venue as having an incorrect name.
 */
class IncorrectNameListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	IncorrectNameListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.callNah("Incorrect Name");
	}
}
