/*
 * Holds the gas prices screen and finishes it on any click of the view it listens to.
 */
package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the gas prices.
 */
class GasPricesCloseListener implements View.OnClickListener {
	final GasPrices activity;

	GasPricesCloseListener(GasPrices activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
