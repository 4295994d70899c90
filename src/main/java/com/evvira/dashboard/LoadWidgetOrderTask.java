/*
 * Fetches the widget list off the main thread through LoadWidgetsTask.fetchWidgets. Back on the
 * main thread, it rebuilds the order screen's items from the selected widgets only and binds a new
 * WidgetListAdapter to the drag list.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AddMoreItem;

import java.util.List;

/**
 * Loads the dashboard's widgets, in their order, into the drag-sort list.
 */
class LoadWidgetOrderTask extends AsyncTask<Void, Void, List<AddMoreItem>> {
	final AddMoreOrder activity;

	LoadWidgetOrderTask(AddMoreOrder activity) {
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
		for (AddMoreItem item : result) {
			// "Y" in either case counts as kept, and any other value drops the widget, so count
			// follows the kept widgets and not the fetched total.
			if (item.getSelected().equalsIgnoreCase("Y")) {
				activity.items.add(item);
			}
		}
		activity.count = activity.items.size();
		activity.listAdapter = new WidgetListAdapter(activity);
		activity.dragListView.setAdapter(activity.listAdapter);
	}
}
