/*
 * Selects the widest radius in the movie listing's refine popup and sets radiusIndex to 4, its
 * one-based position.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/** Selects the fourth radius of the movie listing's refine popup. */
class RadiusFourClickListener3 implements View.OnClickListener {
	final MovieListingPage page;

	RadiusFourClickListener3(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Every icon is reset first, so only the fourth one shows as selected.
		for (ImageView icon : page.radiusIcons) {
			icon.setImageResource(R.drawable.btn_radius_unselected);
		}
		page.radiusIcons[3].setImageResource(R.drawable.btn_radius_selected);
		page.radiusIndex = 4;
	}
}
