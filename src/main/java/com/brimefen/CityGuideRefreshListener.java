package com.brimefen;

import android.view.View;

/**
 * The promo code entry of the side menu: asks for the code.
 */
class CityGuideRefreshListener implements View.OnClickListener {
	final CityGuide guide;

	CityGuideRefreshListener(CityGuide guide) {
		this.guide = guide;
	}

	@Override
	public void onClick(View v) {
		// This opens the promo code dialog and does nothing else.
		guide.showPromoDialog();
	}
}
