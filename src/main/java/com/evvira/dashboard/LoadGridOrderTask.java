/*
 * Fetches every widget through LoadWidgetsTask.fetchWidgets and treats a null result as failure.
 * It then rebuilds the grid with the selected widgets only, clearing items and the grid's views
 * first so that a reload does not duplicate cells.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AddMoreItem;

import java.util.List;

/**
 * Loads the dashboard's widgets, in their order, as cells of the draggable grid.
 */
class LoadGridOrderTask extends AsyncTask<Void, Void, List<AddMoreItem>> {
	final AddMoreGridOrder activity;

	LoadGridOrderTask(AddMoreGridOrder activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected List<AddMoreItem> doInBackground(Void... params) {
		return LoadWidgetsTask.fetchWidgets(activity.widgetUrl);
	}

	@Override
	protected void onPostExecute(List<AddMoreItem> result) {
		activity.hideProgress();
		if (result == null) {
			activity.showToast("Could not load the widgets.");
			return;
		}
		activity.items.clear();
		activity.draggableGrid.removeAllViews();
		for (AddMoreItem item : result) {
			// Each cell is made for the index its item has just taken, which keeps items and grid
			// children aligned: widgets A (Y), B (N) and C (y) give items [A, C], cells 0 and 1,
			// and a count of 2.
			if (item.getSelected().equalsIgnoreCase("Y")) {
				activity.items.add(item);
				activity.draggableGrid.addView(activity.createItemView(activity.items.size() - 1));
			}
		}
		activity.count = activity.items.size();
	}
}
