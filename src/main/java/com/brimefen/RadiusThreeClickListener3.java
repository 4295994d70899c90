/*
 * Click handler that leaves only the third radius icon highlighted and stores the choice in the
 * page's shared radiusIndex.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/** Selects the third radius of the movie listing's refine popup. */
class RadiusThreeClickListener3 implements View.OnClickListener {
	final MovieListingPage page;

	RadiusThreeClickListener3(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		for (ImageView icon : page.radiusIcons) {
			icon.setImageResource(R.drawable.btn_radius_unselected);
		}
		page.radiusIcons[2].setImageResource(R.drawable.btn_radius_selected);
		// Slot 2 maps to index 3; the index is the slot plus one, because 0 means no radius.
		page.radiusIndex = 3;
	}
}
