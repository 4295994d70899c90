/*
 * Click handler that deliberately ignores clicks. It keeps a reference to the search-and-add
 * screen but never reads it.
 */
package com.meldeno.list;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final SearchAndAddListPlaces places;
	
	EmptyClickListener(SearchAndAddListPlaces searchAndAddListPlaces) {
		this.places = searchAndAddListPlaces;
	}

	@Override
	public void onClick(View v) {
		// Intentionally does nothing.
	}
}
