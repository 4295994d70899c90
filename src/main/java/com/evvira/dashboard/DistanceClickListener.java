/*
 * On click, shows the map screen's distance field in a long toast prefixed with "Distance:".
 */
package com.evvira.dashboard;

import android.view.View;
import android.widget.Toast;

class DistanceClickListener implements View.OnClickListener {
	final TrendingDetailsMap map;

	DistanceClickListener(TrendingDetailsMap map) {
		this.map = map;
	}

	@Override
	public void onClick(View arg0) {
		Toast.makeText(map, "Distance:"+map.distance, Toast.LENGTH_LONG).show();
	}
}
