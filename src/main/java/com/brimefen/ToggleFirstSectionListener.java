/*
 * Toggles the first refine list. When it is hidden, this shows it, fills it through
 * showCuisineOptions and sets the show arrow; otherwise it hides the list and sets the hide arrow.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class ToggleFirstSectionListener implements View.OnClickListener {
	final DetailsPage3 page;
	final ImageView arrow;
	
	  ToggleFirstSectionListener(DetailsPage3 page, ImageView arrow) {
		this.page = page;
		this.arrow = arrow;
	}
	  
	public void onClick(View view) {
		if (page.refineListOne.getVisibility() == View.GONE) {
			page.refineListOne.setVisibility(View.VISIBLE);
			page.showCuisineOptions();
			arrow
					.setImageResource(R.drawable.refine_show_arrow);
		} else {
			page.refineListOne.setVisibility(View.GONE);
			arrow
					.setImageResource(R.drawable.refine_hide_arrow);
		}
	}

}
