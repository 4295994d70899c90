package com.brimefen;

import android.view.View;

/** Back button of the route alerts screen: closes it. */
class RouteFinishListener implements View.OnClickListener {
	final Public_Transit_Route page;

	RouteFinishListener(Public_Transit_Route page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// No result is set; closing returns to the previous screen.
		page.finish();
	}
}
