/*
 * Selects the first radius option. Every radius image is reset to the unselected drawable, then
 * the image at index 0 is marked and radiusIndex is set to 1.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class RadiusSelectListener implements View.OnClickListener {

	final ListingPage page;

	RadiusSelectListener(ListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		for (ImageView radio : page.radiusImages) {
			radio
					.setImageResource(R.drawable.btn_radius_unselected);
		}

		page.radiusImages[0]
				.setImageResource(R.drawable.btn_radius_selected);
		page.radiusIndex = 1;
	
	}
}
