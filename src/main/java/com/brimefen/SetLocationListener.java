/*
 * Click handler on the city guide screen that logs a "Set Location As" tracking event and then
 * starts the NewLocationSetting activity through an explicit intent.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

import com.brimefen.settings.NewLocationSetting;

class SetLocationListener implements View.OnClickListener {
	final CityGuide guide;
	SetLocationListener(CityGuide guide) {
		this.guide = guide;
	}
	@Override
	public void onClick(View v) {
		guide.logTrackEvent("Set Location As", "Clicked", "");
		Intent locationIntent = new Intent();
		locationIntent.setClass(guide.getApplicationContext(), NewLocationSetting.class);
		guide.startActivity(locationIntent);
	}
}
