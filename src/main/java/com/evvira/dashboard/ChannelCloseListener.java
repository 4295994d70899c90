/*
 * Finishes the EvviRaChannel activity it holds when its view is clicked.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the channel.
 */
class ChannelCloseListener implements View.OnClickListener {
	final EvviRaChannel activity;

	ChannelCloseListener(EvviRaChannel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
