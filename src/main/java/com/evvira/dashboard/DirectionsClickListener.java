/*
 * On a click, starts a view intent on a maps web address whose start point comes from
 * Global.latitude and Global.longitude and whose end point comes from the coordinates given at
 * construction.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Opens directions from the user's place to the shown place in the maps application.
 */
class DirectionsClickListener implements View.OnClickListener {
	final Activity activity;
	final String latitude, longitude;

	DirectionsClickListener(Activity activity, String latitude, String longitude) {
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * Reads the map screen's coordinates once, at construction, so later changes to its fields do
	 * not reach this listener.
	 */
	DirectionsClickListener(TrendingDetailsMap map) {
		this(map, map.latitude, map.longitude);
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="
				+ Global.latitude + "," + Global.longitude + "&daddr=" + latitude + "," + longitude)));
	}
}
