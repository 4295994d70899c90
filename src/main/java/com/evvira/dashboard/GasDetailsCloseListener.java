package com.evvira.dashboard;

import android.view.View;

/**
 * Closes the gas station details, answering 777 as the back key does.
 */
class GasDetailsCloseListener implements View.OnClickListener {
	final GasDetails activity;

	GasDetailsCloseListener(GasDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 777 tells GasPrices the details were closed, so it does not go on to open the settings.
		activity.setResult(777);
		activity.finish();
	}
}
