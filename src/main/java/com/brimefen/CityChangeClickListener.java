/*
 * Logs a city-change event and opens the Citychange screen for a result, which comes back to
 * CityGuide's onActivityResult under request code 1232.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

class CityChangeClickListener implements View.OnClickListener {
	final CityGuide guide;

	CityChangeClickListener(CityGuide activity) {
		this.guide = activity;
	}

	@Override
	public void onClick(View v) {
		guide.logTrackEvent("City Selection", "City Changed", "");
		Intent citychange = new Intent();
		citychange.setClass(guide.getApplicationContext(), Citychange.class);
		guide.startActivityForResult(citychange, 1232);
	}
}
