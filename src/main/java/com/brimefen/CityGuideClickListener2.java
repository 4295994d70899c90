package com.brimefen;

import android.view.View;
import android.widget.Toast;

/**
 * Same two-step tap handling as the other tiles, for the rejuvenate (wellness) tile.
 */
class CityGuideClickListener2 implements View.OnClickListener {
	final CityGuide guide;

	CityGuideClickListener2(CityGuide guide) {
		this.guide = guide;
	}

	@Override
	public void onClick(View v) {
		// The first tap only flips the tile to the wellness tiles. Later taps open its action, or
		// do nothing if it has none.
		if (!guide.m_cRejuvenate.isFlipped()) {
			guide.label = "Rejuvenate";
			guide.showWellnessTiles();
		} else if (guide.m_cRejuvenate.isComingSoon()) {
			Toast.makeText(guide, "Coming soon", Toast.LENGTH_LONG).show();
		} else if (guide.m_cRejuvenate.getAction() != null) {
			guide.startIfOnline(guide.m_cRejuvenate.getAction());
		}
	}
}
