package com.evvira.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Opens directions from the current location to a point; without a current location the route
 * starts at the point itself.
 */
class DirectionsClickListener implements View.OnClickListener {
	final Activity activity;
	final String latitude;
	final String longitude;

	DirectionsClickListener(TrendingDetailsMap map) {
		this(map, map.latitude, map.longitude);
	}

	DirectionsClickListener(Activity activity, String latitude, String longitude) {
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public void onClick(View v) {
		String uri;
		if (Global.latitude != null && Global.longitude != null)
			uri = "http://maps.google.com/maps?saddr=" + Global.latitude + "," + Global.longitude + "&daddr=" + latitude + "," + longitude;
		else
			uri = "http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr=" + latitude + "," + longitude;
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
