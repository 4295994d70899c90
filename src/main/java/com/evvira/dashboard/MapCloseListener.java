/*
 * Click handler that finishes the TrendingDetailsMap activity passed to it, closing the map screen
 * on tap.
 */
package com.evvira.dashboard;

import android.view.View;

class MapCloseListener implements View.OnClickListener {
	final TrendingDetailsMap map;

	MapCloseListener(TrendingDetailsMap map) {
		this.map = map;
	}

	@Override
	public void onClick(View arg0) {
		map.finish();
	}
}
