package com.evvira.dashboard;

import android.view.View;

import com.ixrelor.nonui.AddMoreItem;

/**
 * Saves the widgets ticked in the grid as the dashboard's and closes the grid.
 */
class SaveGridClickListener implements View.OnClickListener {
	final AddMoreGrid activity;

	SaveGridClickListener(AddMoreGrid activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Copies the grid's checks onto the items first, since the save sends only items marked
		// "Y". Index i is the same in both.
		for (int i = 0; i < activity.items.size(); i++) {
			((AddMoreItem) activity.items.get(i)).setSelected(activity.gridView.isItemChecked(i) ? "Y" : "N");
		}
		new SaveAddMoreTask(activity, activity.items, null).execute();
	}
}
