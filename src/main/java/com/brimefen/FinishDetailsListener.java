package com.brimefen;

import android.view.View;

/** Back button of the transit details screen: closes it. */
class FinishDetailsListener implements View.OnClickListener {
	final Public_Transit_Details page;

	FinishDetailsListener(Public_Transit_Details page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Finishing returns to the screen that started the transit details.
		page.finish();
	}
}
