package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/** Clears the radius of the movie listing's refine popup, so no radius is sent. */
class RadiusNoneClickListener2 implements View.OnClickListener {
	final MovieListingPage page;

	RadiusNoneClickListener2(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		for (ImageView icon : page.radiusIcons) {
			icon.setImageResource(R.drawable.btn_radius_unselected);
		}
		// Index 0 means no radius; 1 to 3 stand for icons 0 to 2, so no icon stays highlighted.
		page.radiusIndex = 0;
	}
}
