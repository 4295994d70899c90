/*
 * Toggles the second refine list. When it is hidden, this shows it, refills it for the
 * selectedNeighbourhoodIndex last set by FilterItemClickListener and sets the show arrow;
 * otherwise it hides the list.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

 class ToggleSecondSectionListener implements View.OnClickListener {
	final DetailsPage3 page;
	final ImageView arrow;

	  ToggleSecondSectionListener(DetailsPage3 page, ImageView arrow) {
		this.page = page;
		this.arrow = arrow;
	}

	public void onClick(View view) {
		if (page.refineListTwo.getVisibility() == View.GONE) {
			page.refineListTwo.setVisibility(View.VISIBLE);
			page.showNeighbourhoodOptions(page.selectedNeighbourhoodIndex);
			arrow
					.setImageResource(R.drawable.refine_show_arrow);
		} else {
			page.refineListTwo.setVisibility(View.GONE);
			arrow
					.setImageResource(R.drawable.refine_hide_arrow);
		}
	}

}
