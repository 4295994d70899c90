/*
 * Finishes the Events activity it holds on a click of its view.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the events screen.
 */
class CloseOnClickListener implements View.OnClickListener {
	final Events activity;

	CloseOnClickListener(Events activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
