/*
 * Click handler that shows the Citychange_VFUC search popup again on each tap.
 */
package com.brimefen;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	
	
	final Citychange_VFUC activity;
	RetryClickListener(Citychange_VFUC activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showSearchPopup();
	}
}
