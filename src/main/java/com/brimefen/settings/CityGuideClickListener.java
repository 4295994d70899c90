/*
 * On click, opens CityGuide and closes the location settings screen.
 */
package com.brimefen.settings;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class CityGuideClickListener implements View.OnClickListener {
	final NewLocationSetting setting;
	
	CityGuideClickListener(NewLocationSetting setting) {
		this.setting = setting;
	}
	
	public void onClick(View v) {
		Intent i = new Intent(setting,
				CityGuide.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing CityGuide forward and finishes the activities
		// above it, instead of stacking a new copy.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		setting.startActivity(i);
		setting.finish();
	}
}
