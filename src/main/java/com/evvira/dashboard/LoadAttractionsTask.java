/*
 * Fetches the attraction array from the activity's widget URL on a background thread and turns
 * each entry into an AttractionItem in the activity's shared items list. onPostExecute then hides
 * the progress that onPreExecute showed and binds that list to a new AttractionsAdapter. The task
 * keeps no state of its own: it reads and writes fields of the AttractionsList it was given.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Loads the attractions near the user and lists them with their distance; a tap opens the place.
 */
class LoadAttractionsTask extends AsyncTask<Void, Void, Void> {
	final AttractionsList activity;

	LoadAttractionsTask(AttractionsList activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Clearing first keeps a second run from appending to the rows of the first.
			activity.items.clear();
			activity.itemsJson = new JsonFetcher(activity.widgetUrl).fetch().getJSONObject("response").getJSONArray("attraction_array");
			activity.count = activity.itemsJson.length();
			for (int i = 0; i < activity.count; i++) {
				JSONObject place = activity.itemsJson.getJSONObject(i);
				AttractionItem item = new AttractionItem();
				item.setName(Global.getHtmlText(place, "attraction_name"));
				item.setPictureUrl(Global.getHtmlText(place, "attraction_image"));
				item.setLatitude(Global.getHtmlText(place, "latitude"));
				item.setLongitude(Global.getHtmlText(place, "longitude"));
				item.setMcwMasterId(Global.getHtmlText(place, "mcw_id"));
				activity.items.add(item);
			}
		} catch (Exception e) {
			// Any failure is only printed, so items keeps the rows added before it; if entry 3 of
			// 5 throws, two rows remain.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		// An empty list still gets an adapter, so stale rows are replaced by an empty list.
		if (activity.items.size() == 0) {
			activity.showToast("No attractions found.");
		}
		activity.listView.setAdapter(new AttractionsAdapter(activity, activity.items));
	}
}
