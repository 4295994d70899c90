/*
 * Opens SingleMapActivity for the gas station held in the shared Global.locationState, so that
 * state must be filled before the tap.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.sydalio.SingleMapActivity;

/**
 * Shows the gas station on the map.
 */
class OpenMapListener implements View.OnClickListener {
	final GasDetails activity;

	OpenMapListener(GasDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, SingleMapActivity.class);
		i.putExtra("Lat", Global.locationState.getLatitude());
		i.putExtra("Lon", Global.locationState.getLongitude());
		i.putExtra("Add", Global.locationState.getAddress());
		// The pin label comes from getName, while the event and deal screens pass venue name or
		// title under the same key.
		i.putExtra("Name", Global.locationState.getName());
		activity.startActivity(i);
	}
}
