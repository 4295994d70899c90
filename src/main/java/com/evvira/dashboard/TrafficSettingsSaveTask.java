/*
 * Sends the save request to bookmarkUrl in the background, reads the status object's success flag
 * and message, then on the main thread hides the progress, toasts the message and finishes the
 * settings only when the save succeeded.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Saves the dashboard camera choice and closes the settings; a failure shows the server's message.
 */
class TrafficSettingsSaveTask extends AsyncTask<Void, Void, Void> {
	final TrafficSettings activity;
	boolean saved = false;
	/**
	 * This default is what the toast shows when the request or parsing fails before the server's
	 * message is read.
	 */
	String message = "Could not save your camera settings.";

	TrafficSettingsSaveTask(TrafficSettings activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Saving");
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			JSONObject status = new JsonFetcher(activity.bookmarkUrl).fetch().getJSONObject("response").getJSONObject("status");
			// Only "Y", in either case, counts as saved; any other value leaves saved false and
			// the screen open.
			saved = Global.getHtmlText(status, "success").equalsIgnoreCase("Y");
			message = Global.getHtmlText(status, "message");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		activity.showToast(message);
		if (saved) {
			activity.finish();
		}
	}
}
