/*
 * Fetches every widget through LoadWidgetsTask.fetchWidgets and, unless the result is null, keeps
 * all of them in items with count set to their number. Their labels are shown in a multiple-choice
 * grid whose rows line up by index with items.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.ixrelor.nonui.AddMoreItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the widgets into the grid, the ones on the dashboard ticked.
 */
class LoadGridWidgetsTask extends AsyncTask<Void, Void, List<AddMoreItem>> {
	final AddMoreGrid activity;

	LoadGridWidgetsTask(AddMoreGrid activity) {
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
		activity.items.addAll(result);
		activity.count = result.size();
		List<String> titles = new ArrayList<String>();
		for (AddMoreItem item : result) {
			titles.add(item.getLabel());
		}
		// Multiple choice has to be set before the checks below, or setItemChecked would have no
		// effect.
		activity.gridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		activity.gridView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_multiple_choice, titles));
		// Row i is ticked exactly when widget i is flagged "Y" in either case; for example, flags
		// Y, N and y tick rows 0 and 2 and clear row 1.
		for (int i = 0; i < result.size(); i++) {
			activity.gridView.setItemChecked(i, result.get(i).getSelected().equalsIgnoreCase("Y"));
		}
	}
}
