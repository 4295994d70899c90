package com.brimefen;

import android.content.Intent;
import android.view.View;

/** Alert button of the transit details screen: opens the route alerts. */
class OpenRouteListener implements View.OnClickListener {
	final Public_Transit_Details page;

	OpenRouteListener(Public_Transit_Details page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// The route screen gets no extras. The details screen stays beneath it.
		page.startActivity(new Intent(page, Public_Transit_Route.class));
	}
}
