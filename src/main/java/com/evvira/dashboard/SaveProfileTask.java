/*
 * Formats Global.userTypeSaveUrl with the resident answer and the user's device, city, token,
 * stored FB_Userid and user id, then fetches it off the main thread. Back on the main thread it
 * shows a toast only when the save failed.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Sends the answer to the resident question (resident or visitor in the current city) to the
 * user's profile; a failed save only shows the server's message.
 */
class SaveProfileTask extends AsyncTask<Void, Void, Void> {
	final DashboardActivity activity;
	private final boolean resident;
	private boolean hasError = false;
	String message;

	SaveProfileTask(DashboardActivity activity, boolean resident) {
		this.activity = activity;
		this.resident = resident;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// The answer text is already URL-encoded, with spaces as %20. The empty string fills
			// the sixth format slot, between cityId and token.
			String url = String.format(Global.userTypeSaveUrl, resident ? "I'm%20a%20resident" : "Just%20visiting", activity.deviceId,
					Global.deviceModel, Global.cityName, activity.cityId, "", activity.token,
					activity.preferences.getString("FB_Userid", ""), activity.userId);
			JSONObject status = new JsonFetcher(url).fetch().getJSONObject("response").getJSONObject("status");
			message = Global.getHtmlText(status, "message");
			// Anything but "Y" in success, in either case, counts as failure; the server's message
			// is kept for the toast either way.
			hasError = !Global.getHtmlText(status, "success").equalsIgnoreCase("Y");
		} catch (Exception e) {
			e.printStackTrace();
			hasError = true;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (hasError) {
			Toast.makeText(activity, "Error saving you infor if you live here of just visiting. Error: " + message, Toast.LENGTH_SHORT).show();
		}
	}
}
