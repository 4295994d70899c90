/*
 * View click handler that finishes the Citychange activity, closing that screen on any tap.
 */
package com.brimefen;

import android.view.View;

class CitychangeFinishClickListener implements View.OnClickListener {
	final Citychange activity;

	CitychangeFinishClickListener(Citychange activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
