/*
 * Opens or closes the neighbourhood list of the refine panel, swapping the arrow image each way.
 * Opening it marks list 2 active, then either starts a CuisineLoadTask or rebinds the refine
 * adapter.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class ToggleRefineSectionTwoAltListener implements View.OnClickListener {

	final ListingPage activity;
	final ImageView arrow;

	ToggleRefineSectionTwoAltListener(ListingPage activity, ImageView arrow) {
		this.activity = activity;
		this.arrow = arrow;
	}

	@Override
	public void onClick(View view) {
		if (activity.neighbourhoodList.getVisibility() == View.GONE) {
			activity.neighbourhoodList.setVisibility(View.VISIBLE);
			activity.activeRefineList = 2;
			if (activity.neighbourhoodsPending) {
				CuisineLoadTask task = new CuisineLoadTask(activity);
				task.execute();
			} else {
				activity.bindRefineAdapter();
			}

			// Reset after either branch, so later opens rebind the adapter instead of loading
			// while the flag stays false.
			activity.neighbourhoodsPending = false;

			arrow.setImageResource(R.drawable.refine_show_arrow);
		} else {
			activity.neighbourhoodList.setVisibility(View.GONE);
			arrow.setImageResource(R.drawable.refine_hide_arrow);
		}
	}
}
