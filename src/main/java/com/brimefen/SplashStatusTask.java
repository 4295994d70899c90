/*
 * Fetches the service status in the background and, on the UI thread, turns its tiles into two
 * global flags before scheduling the move to CityGuide. The "movies" tile sets Global.isFirstRun
 * and the "deals" tile sets Global.isLoading.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONException;
import org.json.JSONObject;

class SplashStatusTask extends AsyncTask<Void, Void, Void> {
	final SplashScreen screen;

	SplashStatusTask(SplashScreen screen) {
		this.screen = screen;
	}

	JSONObject status;

	@Override
	protected Void doInBackground(Void... params) {
		status = new JsonFetcher(
				"http://api.localguide.example/status/getStatus.php")
				.fetchJson();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		if (status != null) {
			try {
				JSONObject tiles = status.getJSONObject("tiles");
				// A tile counts as on unless it is missing or its string is "0": "1" gives true,
				// while "0" or no key gives false.
				if (tiles.has("movies")
						&& !tiles.getString("movies").equalsIgnoreCase("0"))
					Global.isFirstRun = true;
				else
					Global.isFirstRun = false;

				if (tiles.has("deals")
						&& !tiles.getString("deals").equalsIgnoreCase("0"))
					Global.isLoading = true;
				else
					Global.isLoading = false;
			} catch (JSONException e) {
				// A missing tiles object lands here and leaves both flags at their previous
				// values.
				e.printStackTrace();
			}
		} else {
			Global.isLoading = false;
			Global.isFirstRun = false;
		}

		// Launch is scheduled in every status path while the timer is still live, so the splash
		// moves on even when the status call fails.
		if (screen.splashTimer != null)
			screen.splashTimer.schedule(new StatusLaunchTask(this), 500);
	}

}
