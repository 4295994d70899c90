/*
 * Starts the gas prices screen when the dashboard's gas tile is tapped, after logging a click
 * event through the activity held by the loader's dashboard.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

class GasPriceClickListener implements View.OnClickListener {
final GasPriceLoader loader;
	
	GasPriceClickListener(GasPriceLoader loader) {
		this.loader = loader;
	}
	@Override
	public void onClick(View v) {
loader.dashboard.activity.trackScreen("DashboardGasPrice",
				"Clicked", "");
		Intent intent = new Intent();
		intent.setClass(loader.dashboard.activity.getApplicationContext(),
				GasPrices.class);
		loader.dashboard.activity.startActivity(intent);

	}
}
