package com.brimefen;

import android.view.View;
import android.widget.Toast;

/** Handles taps on the Getting Around tile. */
class GettingAroundListener implements View.OnClickListener {
	final CityGuide cg;

	GettingAroundListener(CityGuide c) {
		cg = c;
	}

	/**
	 * First tap shows the transit tiles, and a tap once flipped runs the tile's action.
	 */
	public void onClick(View v) {
		if (!cg.transitTile.isFlipped()) {
			cg.cityNameText = "GettingAround";
			cg.showTransitTiles();
		}
		else if (cg.transitTile.isFlipped()) {
			if (cg.transitTile.isComingSoon()) {
				Toast.makeText(cg, "Coming soon", Toast.LENGTH_LONG).show();
			}else if (cg.transitTile.getAction() != null) {
				cg.startIfOnline(cg.transitTile.getAction());

			}
		}
		else {
			// Never reached, because the branches above cover both values of isFlipped().
			Toast.makeText(cg, "BUGGGG", Toast.LENGTH_LONG).show();
		}
	}

}
