package com.brimefen;

import android.view.View;

/** Back button of the route alert details screen: closes it. */
class RouteDetailsFinishListener implements View.OnClickListener {
	final Public_Transit_Route_Details page;

	RouteDetailsFinishListener(Public_Transit_Route_Details page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// No result is set; the screen simply closes.
		page.finish();
	}
}
