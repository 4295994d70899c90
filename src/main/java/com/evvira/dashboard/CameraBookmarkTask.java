/*
 * Sends the camera held in the shared Global.locationState to the bookmark service off the main
 * thread and reads the reply's status. Back on the main thread it records the flag and hides
 * TrafficDetails' button when saved.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Adds the camera of the details screen to the user's bookmarks; on success the bookmark button
 * goes away, otherwise the server's message shows.
 */
class CameraBookmarkTask extends AsyncTask<Void, Void, Void> {
	final TrafficDetails activity;
	boolean saved = false;
	/**
	 * This default is shown when the request or the reply fails; a readable reply replaces it with
	 * the server's own message, even on refusal.
	 */
	String message = "Could not bookmark the camera.";

	CameraBookmarkTask(TrafficDetails activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Saving");
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// The camera link and name are URL-encoded as UTF-8, so spaces or ampersands in them
			// don't break the query.
			String url = "http://api.metroguide.example/user_mi/user_camera_bookmark.php?api_key=YOUR_API_KEY&bflag=Y"
					+ "&camera_url=" + URLEncoder.encode(Global.locationState.getLink(), "UTF-8")
					+ "&camera_name=" + URLEncoder.encode(Global.locationState.getName(), "UTF-8")
					+ "&city_name=" + Global.cityName + "&device_id=" + activity.deviceId
					+ "&AccessToken=" + activity.token + "&user_id=" + activity.userId;
			JSONObject status = new JsonFetcher(url).fetch().getJSONObject("response").getJSONObject("status");
			// Only a success of "Y" or "y" counts as saved; any other value keeps the button.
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
		if (saved) {
			// The flag is set on the shared camera state, so it travels with that object beyond
			// this screen.
			Global.locationState.setBookmarkFlag("Y");
			activity.bookmarkButton.setVisibility(View.GONE);
		}
		activity.showToast(message);
	}
}
