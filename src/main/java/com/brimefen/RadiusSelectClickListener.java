/*
 * Resets every radius button image to unselected, then marks the first one and sets
 * radiusSelection to 1. The result does not depend on which view was clicked.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class RadiusSelectClickListener implements View.OnClickListener {

	private final EventListingPage page;

	RadiusSelectClickListener(EventListingPage eventListingPage) {
		this.page = eventListingPage;
	}

	public void onClick(View v) {

		for (ImageView view : page.radiusImages) {
			view.setImageResource(R.drawable.btn_radius_unselected);
		}

		page.radiusImages[0].setImageResource(R.drawable.btn_radius_selected);
		page.radiusSelection = 1;

	}

}
