/*
 * On any click, hides the activity's closeRecents view and shows its clearRecents view in its
 * place.
 */
package com.brimefen;

import android.view.View;

class CityChangeListener implements View.OnClickListener {
	final Citychange activity;

	CityChangeListener(Citychange activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.closeRecents.setVisibility(View.GONE);
		activity.clearRecents.setVisibility(View.VISIBLE);
	}
}
