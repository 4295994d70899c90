/*
 * Opens or closes the category list of the refine panel. Opening sets sortOrder to 1 and fills the
 * list, fetching categories with CategoryLoadTask only while hasOverride is set and otherwise
 * rebuilding from the page's data. Closing keeps the adapter's items, with their selections, in
 * page.categories.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class RefineToggleClickListener implements View.OnClickListener {

	final ImageView arrow;
	final EventListingPage page;

	RefineToggleClickListener(EventListingPage eventListingPage,
			ImageView imageView) {
		this.page = eventListingPage;
		this.arrow = imageView;
	}

	@Override
	public void onClick(View v) {

		if (page.categoryListView.getVisibility() == View.GONE) {
			page.categoryListView.setVisibility(View.VISIBLE);
			page.sortOrder = 1;
			if (page.hasOverride) {
				CategoryLoadTask task = new CategoryLoadTask(page);
				task.execute();
			} else {
				page.populateCategoryList();
			}
			// Cleared so that later openings reuse the loaded list instead of fetching again.
			page.hasOverride = false;
			arrow.setImageResource(R.drawable.refine_show_arrow);
		} else {
			page.categories.clear();
			page.categories = page.categoryAdapter.getItems();
			page.categoryListView.setVisibility(View.GONE);
			arrow.setImageResource(R.drawable.refine_hide_arrow);
		}
	}
}
