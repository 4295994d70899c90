package com.brimefen;

import android.content.Intent;
import android.view.View;

import com.brimefen.settings.NewLocationSetting;

/**
 * Records the click as an analytics event, then opens the location settings screen.
 */
class SetLocationListener implements View.OnClickListener {
	final CityGuide listener;
	SetLocationListener(CityGuide listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.logTrackEvent("Set Location As", "Clicked", "");
		Intent locationIntent = new Intent();
		locationIntent.setClass(listener.getApplicationContext(), NewLocationSetting.class);
		listener.startActivity(locationIntent);
	}
}
