package com.brimefen.movies;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

/**
 * Starts CityGuide from the region list when its back control is tapped; the region list is not
 * finished.
 */
class RegionBackClickListener implements View.OnClickListener {
	final RegionList activity;

	RegionBackClickListener(RegionList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CityGuide.class);
		activity.startActivity(intent);
	}
}
