/*
 * Resets both refine choices to the "choose" text, hides both option lists, and clears the
 * selected date and time to empty strings.
 */
package com.brimefen;

import android.view.View;

class ResetFiltersClickListener implements View.OnClickListener {
	final DetailsPage3 page;

	  ResetFiltersClickListener(DetailsPage3 page) {
		this.page = page;
	}

	public void onClick(View view) {
		page.defaultChoiceOne.setText(R.string.choose);
		page.defaultChoiceTwo.setText(R.string.choose);
		page.refineListOne.setVisibility(View.GONE);
		page.refineListTwo.setVisibility(View.GONE);
		page.selectedTime = "";
		page.selectedDate = "";
	}

}
