/*
 * Handles a pick in the first refine list. It stores the chosen date, shows its label, resets the
 * second choice to "choose", and refills the second list for the clicked position.
 */
package com.brimefen;

import android.view.View;
import android.widget.AdapterView;

 class FilterItemClickListener implements AdapterView.OnItemClickListener {
	final DetailsPage3 page;

	 FilterItemClickListener(DetailsPage3 page) {
		this.page = page;
	}

	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		String cuisine = page.dateList.get(position);
		// Reorders the three "-" separated parts, last part first
		String[] temp = cuisine.split("-");
		// The dashes are dropped, so "aa-bb-cc" becomes "ccbbaa". A value with fewer than three
		// parts throws ArrayIndexOutOfBoundsException.
		page.selectedDate = temp[2] + temp[1] + temp[0];
		page.defaultChoiceOne.setText(page.dateLabels.get(position));
		page.defaultChoiceTwo.setText(R.string.choose);
		page.selectedNeighbourhoodIndex = position;
		page.showNeighbourhoodOptions(page.selectedNeighbourhoodIndex);
	}

}
