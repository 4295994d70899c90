/*
 * Runs without a progress dialog: doInBackground stores the response's amenities array on the
 * details screen, and onPostExecute rebuilds amenitiesList with one TextView per entry's name, set
 * in the regular typeface.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

/**
 * Loads what the gas station offers besides fuel and lists it; with nothing to list the section
 * goes away.
 */
class LoadAmenitiesTask extends AsyncTask<Void, Void, Void> {
	final GasDetails activity;

	LoadAmenitiesTask(GasDetails activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// On failure the field keeps whatever it held before, which may be null.
			activity.amenities = new JsonFetcher(activity.requestUrl).fetch().getJSONObject("response").getJSONArray("amenities");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Emptied first so that a second run does not add the names twice; a null or empty array
		// gives a count of zero and hides the section.
		activity.amenitiesList.removeAllViews();
		int count = activity.amenities == null ? 0 : activity.amenities.length();
		for (int i = 0; i < count; i++) {
			TextView amenity = new TextView(activity);
			amenity.setTypeface(activity.regularTypeface);
			amenity.setText(Global.getHtmlText(activity.amenities.optJSONObject(i), "name"));
			activity.amenitiesList.addView(amenity);
		}
		activity.amenitiesLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}
}
