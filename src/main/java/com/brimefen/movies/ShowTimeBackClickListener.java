package com.brimefen.movies;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

/**
 * Starts CityGuide when the back control on the show-time screen is tapped, without finishing the
 * show-time activity.
 */
class ShowTimeBackClickListener implements View.OnClickListener {
	final ShowTimeList activity;

	ShowTimeBackClickListener(ShowTimeList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CityGuide.class);
		activity.startActivity(intent);
	}
}
