/*
 * Click handler that leaves only the first radius icon highlighted and stores the choice in the
 * page's shared radiusIndex.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/** Selects the first radius of the movie listing's refine popup. */
class RadiusOneClickListener3 implements View.OnClickListener {
	final MovieListingPage page;

	RadiusOneClickListener3(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		for (ImageView icon : page.radiusIcons) {
			icon.setImageResource(R.drawable.btn_radius_unselected);
		}
		page.radiusIcons[0].setImageResource(R.drawable.btn_radius_selected);
		// The index is one more than the icon's slot, because 0 means no radius.
		page.radiusIndex = 1;
	}
}
