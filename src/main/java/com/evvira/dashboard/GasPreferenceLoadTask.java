/*
 * Fills two lists on the settings screen that share one index: items holds each grade's fuel_type
 * label and selectedItems its fuel_price_id, which the save click later reads at the ticked
 * position.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Loads the fuel grades and which one the user's gas tile shows, and lists them with that one
 * ticked.
 */
class GasPreferenceLoadTask extends AsyncTask<Void, Void, Void> {
	final GasSettings activity;

	GasPreferenceLoadTask(GasSettings activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			activity.items.clear();
			activity.selectedItems.clear();
			activity.settingsArray = new JsonFetcher(activity.requestUrl).fetch().getJSONObject("response").getJSONArray("gas_type_array");
			for (int i = 0; i < activity.settingsArray.length(); i++) {
				JSONObject type = activity.settingsArray.getJSONObject(i);
				activity.items.add(Global.getHtmlText(type, "fuel_type"));
				activity.selectedItems.add(Global.getHtmlText(type, "fuel_price_id"));
				// Case is ignored; if several entries are flagged, the last one wins, and if none
				// is, selectedIndex keeps its earlier value. For example, a flag of "y" on the
				// second of three grades gives 1.
				if (Global.getHtmlText(type, "selected").equalsIgnoreCase("Y")) {
					activity.selectedIndex = i;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		// An empty response, or a failure before the first entry, leaves no adapter set.
		if (activity.items.size() == 0) {
			activity.showToast("Could not load the fuel types.");
			return;
		}
		// Single choice has to be on before setItemChecked below, and ticking one row then unticks
		// the others.
		activity.categoryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		activity.categoryList.setAdapter(new ArrayAdapter<Object>(activity, android.R.layout.simple_list_item_single_choice, activity.items));
		activity.categoryList.setItemChecked(activity.selectedIndex, true);
	}
}
