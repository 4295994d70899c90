/*
 * Restores the refine controls to their defaults: the first radio is checked, the second radio and
 * refineCheck are cleared, and the stored view is recycled. Each neighbourhood item is then
 * deselected, and the adapter is refreshed when present.
 */
package com.brimefen;

import android.view.View;

class ResetRefineListener implements View.OnClickListener {

	final ListingPage activity;
	final View view;

	ResetRefineListener(ListingPage activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		activity.radioOne.setChecked(true);
		activity.radioTwo.setChecked(false);
		activity.refineCheck.setChecked(false);
		activity.recycleViews(view);
		if(activity.neighbourhoodItems != null){
			for (int l = 0; l < activity.neighbourhoodItems.size(); l++) {
				activity.neighbourhoodItems.get(l).setSelected(false);
			}
			
			if(activity.neighbourhoodAdapter != null){
				activity.neighbourhoodAdapter.refresh();
		}

	}
}

	}
