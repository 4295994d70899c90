/*
 * Loads the channels answer from the address passed to execute. On the main thread it fills the
 * Headlines activity's fixed titles and links arrays in step, one headline-list address per
 * channel, and shows the titles in its gallery.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Fetches the city's news channels and shows their names in the gallery; selecting one loads its
 * headlines.
 */
class ChannelsLoadTask extends AsyncTask<String, Void, JSONObject> {
	final Headlines activity;

	ChannelsLoadTask(Headlines activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading channels");
	}

	@Override
	protected JSONObject doInBackground(String... urls) {
		return new JsonFetcher(urls[0]).fetch();
	}

	@Override
	protected void onPostExecute(JSONObject data) {
		activity.dismissProgress();
		int count = 0;
		try {
			activity.items = data.getJSONArray("channels");
			// Only as many channels are used as titles has slots: eight channels and five slots
			// give five.
			count = Math.min(activity.items.length(), activity.titles.length);
			for (int i = 0; i < count; i++) {
				activity.item = activity.items.getJSONObject(i);
				activity.titles[i] = Global.getHtmlText(activity.item, "category_name");
				activity.links[i] = "http://app.example/" + Global.articlesListUrl
						+ "&category_id=" + Global.getHtmlText(activity.item, "category_id")
						+ "&device_id=" + activity.deviceId + "&city_id=" + activity.cityId;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// copyOf trims titles to count, so slots past this load are not shown; if the channels
		// array can't be read, count stays 0 and the gallery is empty.
		activity.gallery.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_gallery_item, Arrays.copyOf(activity.titles, count)));
	}
}
