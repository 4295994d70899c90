/*
 * Routes taps on the Getting Around tile of a CityGuide by the tile's flipped state. An unflipped
 * tile sets the label and shows the transit tiles. A flipped tile shows a coming-soon toast or
 * launches its action.
 */
package com.brimefen;

import android.view.View;
import android.widget.Toast;

/** Handles taps on the Getting Around tile. */
class GettingAroundListener implements View.OnClickListener {
	final CityGuide cg;

	GettingAroundListener(CityGuide c) {
		cg = c;
	}

	public void onClick(View v) {
		if (!cg.m_cGettingaroundtopleve.isFlipped()) {
			cg.label = "GettingAround";
			cg.showTransitTiles();
		}
		else if (cg.m_cGettingaroundtopleve.isFlipped()) {
			if (cg.m_cGettingaroundtopleve.isComingSoon()) {
				Toast.makeText(cg, "Coming soon", Toast.LENGTH_LONG).show();
			}else if (cg.m_cGettingaroundtopleve.getAction() != null) {
				cg.startIfOnline(cg.m_cGettingaroundtopleve.getAction());

			}
		}
		else {
			Toast.makeText(cg, "BUGGGG", Toast.LENGTH_LONG).show();
		}
	}

}
