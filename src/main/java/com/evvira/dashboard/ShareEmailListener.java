/*
 * Builds a plain-text ACTION_SEND with the event title as subject and the title plus description
 * as body. The user then picks the app to send it with through a chooser.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

/**
 * Shares the event's title and description through the system chooser.
 */
class ShareEmailListener implements View.OnClickListener {
	final EventsDetailsNewDesign activity;

	ShareEmailListener(EventsDetailsNewDesign activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.eventTitle.getText().toString());
		// The body ends with a fixed sign-off line after the description.
		sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.eventTitle.getText() + "\n" + activity.eventDesText.getText()
				+ "\n-send from Metro Guide Android app www.metroguide.example");
		activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
	}
}
