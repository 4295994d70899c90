/*
 * Fetches the user's dashboard camera settings from typeUrl on a background thread, then fills the
 * settings screen on the main thread. The progress is shown before the fetch and hidden before
 * parsing. The camera type, name and url are copied into the activity's fields, and the box
 * matching the type is ticked.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Loads which camera the dashboard shows for the user (1 nearby, 2 a bookmarked one, 3 a chosen
 * one) and ticks that choice.
 */
class TrafficSettingsLoadTask extends AsyncTask<Void, Void, Void> {
	final TrafficSettings activity;

	TrafficSettingsLoadTask(TrafficSettings activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Runs off the main thread; the parsed JSON is handed to onPostExecute through
		// activity.response.
		activity.response = new JsonFetcher(activity.typeUrl).fetch();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		// Any failure, including a null response or a missing "response" object, lands in the
		// catch and shows a toast; fields set before the failure keep their new values.
		try {
			JSONObject camera = activity.response.getJSONObject("response");
			activity.cameraType = Global.getHtmlText(camera, "camera_type");
			// selectedType starts equal to the saved type; the Nearby, Bookmarked and Designated
			// clicks overwrite it later.
			activity.selectedType = activity.cameraType;
			activity.camName = Global.getHtmlText(camera, "camera_name");
			activity.camUrl = Global.getHtmlText(camera, "camera_url");
			// A type other than "1", "2" or "3" leaves all three boxes unticked.
			activity.typeOneCheck.setChecked(activity.cameraType.equals("1"));
			activity.typeTwoCheck.setChecked(activity.cameraType.equals("2"));
			activity.typeThreeCheck.setChecked(activity.cameraType.equals("3"));
		} catch (Exception e) {
			activity.showToast("Could not load your camera settings.");
		}
	}
}
