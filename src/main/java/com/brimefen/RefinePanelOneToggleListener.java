package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/**
 * Opens or closes the movie refine popup's rating list; on opening, the options are fetched the
 * first time and shown from the page afterwards.
 */
class RefinePanelOneToggleListener implements View.OnClickListener {
	final MovieListingPage page;
	final ImageView arrow;

	RefinePanelOneToggleListener(MovieListingPage page, ImageView arrow) {
		this.page = page;
		this.arrow = arrow;
	}

	@Override
	public void onClick(View v) {
		if (page.listRefine1.getVisibility() == View.GONE) {
			page.listRefine1.setVisibility(View.VISIBLE);
			// Marks the rating list as the one being filled; set before any loading or showing.
			page.refineTab = 1;
			// An empty list counts as not fetched yet, so a fetch that yields nothing runs again
			// on each opening.
			if (page.firstItems.isEmpty())
				new CategoryLoadTask3(page).execute();
			else
				page.showRefineItems();
			// The show arrow marks an open list, the hide arrow a closed one.
			arrow.setImageResource(R.drawable.refine_show_arrow);
		} else {
			page.listRefine1.setVisibility(View.GONE);
			arrow.setImageResource(R.drawable.refine_hide_arrow);
		}
	}
}
