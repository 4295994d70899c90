/*
 * Routes taps on the Shop tile of a CityGuide after logging the tile's flipped, action and
 * coming-soon state. An unflipped tile sets the label and shows the shopping tiles. A flipped tile
 * shows a coming-soon toast or launches its action through startIfOnline.
 */
package com.brimefen;

import android.view.View;
import android.widget.Toast;

import com.ixrelor.utility.Logger;

/** Handles taps on the Shop tile. */
class ShopListener implements View.OnClickListener {
	final CityGuide cg;

	ShopListener(CityGuide c) {
		cg = c;
	}

	public void onClick(View v) {
		Logger.debug("tiledebug"," fliped: "+cg.m_cShoppingtopleve.isFlipped());
		Logger.debug("tiledebug", " action: "+cg.m_cShoppingtopleve.getAction());
		Logger.debug("tiledebug", " soon: "+cg.m_cShoppingtopleve.isComingSoon());
		if (!cg.m_cShoppingtopleve.isFlipped()) {
			cg.label = "Shop";
			Logger.debug("tiledebug"," open or clise cat 6");
			cg.showShoppingTiles();
		}
		else if (cg.m_cShoppingtopleve.isFlipped()) {
			if (cg.m_cShoppingtopleve.isComingSoon()) {
				Toast.makeText(cg, "Coming soon", Toast.LENGTH_LONG).show();
			} else if (cg.m_cShoppingtopleve.getAction() != null) {
				cg.startIfOnline(cg.m_cShoppingtopleve.getAction());
			}
		} else {
			Toast.makeText(cg, "BUGGGG", Toast.LENGTH_LONG).show();
		}
	}

}
