/*
 * On click, hides the activity's recentContainer view and calls recreateCitiesTable on the
 * activity's cityDb.
 */
package com.brimefen;

import android.view.View;

class CitychangeHideClickListener implements View.OnClickListener {
	final Citychange activity;

	CitychangeHideClickListener(Citychange activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.recentContainer.setVisibility(View.GONE);
		activity.cityDb.recreateCitiesTable();
		
	}
}
