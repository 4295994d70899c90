/*
 * Click handler that opens TrendingDetailsMap for the place in the static TrendingDetails.details,
 * passing its name, latitude, longitude and the activity's distance text.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Shows the trending place on the map, with its distance.
 */
class TrendingDetailsMapClick implements View.OnClickListener {
	final TrendingDetails activity;

	TrendingDetailsMapClick(TrendingDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, TrendingDetailsMap.class);
		i.putExtra("title", Global.getHtmlText(TrendingDetails.details, "location_name"));
		// Coordinates travel as the text read from details, not as parsed numbers.
		i.putExtra("lat", Global.getHtmlText(TrendingDetails.details, "latitude"));
		i.putExtra("lon", Global.getHtmlText(TrendingDetails.details, "longitude"));
		i.putExtra("dist", activity.distanceText);
		activity.startActivity(i);
	}
}
