/*
 * Reloads the movie's show times. The date, label and time lists and the chosen date and time are
 * cleared before MoviesLoadTask runs, and then the refine popup is shown again for the selected
 * theater row.
 */
package com.brimefen;

import android.view.View;

class DetailsRefreshClickListener implements View.OnClickListener {
	
	final DetailsPage3 page;

	DetailsRefreshClickListener(DetailsPage3 detailsPage3) {
		this.page = detailsPage3;
	}

	@Override
	public void onClick(View v) {

		page.dateList.clear();
		page.dateLabels.clear();
		page.selectedDate = "";
		page.selectedTime = "";
		page.timeList.clear();

		new MoviesLoadTask(page).execute();

		page.showRefinePopup(page.selectedIndex);

	}

}
