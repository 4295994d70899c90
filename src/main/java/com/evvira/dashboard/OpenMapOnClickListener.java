/*
 * Opens SingleMapActivity for the event venue held in the shared Global.locationState, with plain
 * extras and startActivity, so no result comes back.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.sydalio.SingleMapActivity;

/**
 * Shows the event's venue on the map.
 */
class OpenMapOnClickListener implements View.OnClickListener {
	final EventsDetails activity;

	OpenMapOnClickListener(EventsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, SingleMapActivity.class);
		i.putExtra("Lat", Global.locationState.getLatitude());
		i.putExtra("Lon", Global.locationState.getLongitude());
		i.putExtra("Add", Global.locationState.getAddress());
		// The venue name, not the event title, labels the map pin.
		i.putExtra("Name", Global.locationState.getVenueName());
		activity.startActivity(i);
	}
}
