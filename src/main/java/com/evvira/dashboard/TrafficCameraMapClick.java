/*
 * Click handler on the camera list that opens TrafficCameraMap and waits for its result.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

/**
 * Shows the listed cameras on the map.
 */
class TrafficCameraMapClick implements View.OnClickListener {
	final TrafficCamera activity;

	TrafficCameraMapClick(TrafficCamera activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The map runs under request code 110; TrafficCameraMapDoneClick answers with result 111.
		activity.startActivityForResult(new Intent(activity, TrafficCameraMap.class), 110);
	}
}
