/*
 * Builds a tel: URI from the phone of the item in Global.locationState and starts ACTION_DIAL, so
 * the dialer opens with the number filled in but not yet called.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Dials the event's venue.
 */
class DialPhoneOnClickListener implements View.OnClickListener {
	final EventsDetails activity;

	DialPhoneOnClickListener(EventsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Global.locationState.getPhone())));
	}
}
