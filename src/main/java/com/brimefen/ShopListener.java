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

	/**
	 * The first tap shows the shopping tiles. Once flipped, a coming-soon tile shows a toast;
	 * otherwise a non-null action starts when online.
	 */
	public void onClick(View v) {
		Logger.debug("tiledebug"," fliped: "+cg.shoppingTile.isFlipped());
		Logger.debug("tiledebug", " action: "+cg.shoppingTile.getAction());
		Logger.debug("tiledebug", " soon: "+cg.shoppingTile.isComingSoon());
		if (!cg.shoppingTile.isFlipped()) {
			cg.cityNameText = "Shop";
			Logger.debug("tiledebug"," open or clise cat 6");
			cg.showShoppingTiles();
		}
		else if (cg.shoppingTile.isFlipped()) {
			if (cg.shoppingTile.isComingSoon()) {
				Toast.makeText(cg, "Coming soon", Toast.LENGTH_LONG).show();
			} else if (cg.shoppingTile.getAction() != null) {
				cg.startIfOnline(cg.shoppingTile.getAction());
			}
		} else {
			// Never reached, because the branches above cover both values of isFlipped().
			Toast.makeText(cg, "BUGGGG", Toast.LENGTH_LONG).show();
		}
	}

}
