/*
 * Undoes every pick in the page's refine state: the radius icons and index, and the selected flag
 * of each rating and genre item, then redraws the lists.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

import com.ixrelor.nonui.AttractionItem;

/** Reset button of the movie refine popup: clears the radius and every rating and genre pick. */
class ResetSelectionListener implements View.OnClickListener {
	final MovieListingPage page;

	ResetSelectionListener(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		for (ImageView icon : page.radiusIcons) {
			icon.setImageResource(R.drawable.btn_radius_unselected);
		}
		page.radiusIndex = 0;
		for (Object item : page.firstItems) {
			((AttractionItem) item).setSelected(false);
		}
		for (Object item : page.secondItems) {
			((AttractionItem) item).setSelected(false);
		}
		// Either adapter may be null, for example before its list has been shown, so each is
		// checked before refreshing.
		if (page.refineAdapter1 != null)
			page.refineAdapter1.refresh();
		if (page.refineAdapter2 != null)
			page.refineAdapter2.refresh();
	}
}
