/*
 * Toggles the extra-details panel. If the panel is hidden, a tap shows it and switches the button
 * to the x-mark image; otherwise it hides the panel and restores the plus image.
 */
package com.evvira.dashboard;

import android.view.View;

import com.brimefen.R;

class MoreToggleListener implements View.OnClickListener {
	final WeatherTabs tabs;

	MoreToggleListener(WeatherTabs tabs) {
		this.tabs=tabs;
	}

	@Override
	public void onClick(View v) {
		// Only GONE counts as hidden, so a tap while the panel is INVISIBLE hides it.
		if(tabs.moreDetailsView.getVisibility()==View.GONE){
			tabs.morePlusButton.setBackgroundResource(R.drawable.dashboard_weather_morebox_xmark);
			tabs.moreDetailsView.setVisibility(View.VISIBLE);
		}
		else{
			tabs.morePlusButton.setBackgroundResource(R.drawable.dashboard_weather_morebox_plus);
			tabs.moreDetailsView.setVisibility(View.GONE);
		}
	}
}
