/*
 * Switches the search-and-add screen to its browse tab. It flips each tab's on/off indicator pair,
 * shows the browse holder and browse list, and hides both search holders and the search list.
 */
package com.meldeno.list;

import android.view.View;

import com.brimefen.R;

class BrowseTabClickListener implements View.OnClickListener {

	final SearchAndAddListPlaces places;
	
	BrowseTabClickListener(SearchAndAddListPlaces searchAndAddListPlaces) {
		this.places = searchAndAddListPlaces;
	}

	@Override
	public void onClick(View v) {

		places.findViewById(R.id.bybrowse_on).setVisibility(View.GONE);
		places.findViewById(R.id.bybrowse_off).setVisibility(View.VISIBLE);
		places.findViewById(R.id.bysearch_on).setVisibility(View.VISIBLE);
		places.findViewById(R.id.bysearch_off).setVisibility(View.GONE);
		places.findViewById(R.id.listholder).setVisibility(View.VISIBLE);
		places.findViewById(R.id.searchholder).setVisibility(View.GONE);
		places.findViewById(R.id.searchlistholder).setVisibility(View.GONE);
		// Both list views are toggled along with their holders, and SearchTabClickListener sets
		// exactly the opposite states.
		places.browseListView.setVisibility(View.VISIBLE);
		places.searchListView.setVisibility(View.GONE);
	}
}
