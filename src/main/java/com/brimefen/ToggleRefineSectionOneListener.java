/*
 * Opens or closes the cuisine list of the refine panel. Opening it marks list 1 active, then
 * either starts a CuisineLoadTask or rebinds the refine adapter.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class ToggleRefineSectionOneListener implements View.OnClickListener {

	final ListingPage activity;
	final ImageView arrow;

	ToggleRefineSectionOneListener(ListingPage activity, ImageView arrow) {
		this.activity = activity;
		this.arrow = arrow;
	}

	@Override
	public void onClick(View v) {

		if (activity.cuisineList.getVisibility() == View.GONE) {
			activity.cuisineList.setVisibility(View.VISIBLE);
		
			activity.activeRefineList = 1;
			if (activity.cuisinesPending) {
				CuisineLoadTask task = new CuisineLoadTask(activity);
				task.execute();
			} else {
				activity.bindRefineAdapter();
			}
			// Cleared after either branch, so this listener starts a CuisineLoadTask only on an
			// open while cuisinesPending is still true.
			activity.cuisinesPending = false;
			arrow.setImageResource(R.drawable.refine_show_arrow);

		} else {
			activity. cuisineList.setVisibility(View.GONE);
			
			arrow.setImageResource(R.drawable.refine_hide_arrow);
		}
	}
}
