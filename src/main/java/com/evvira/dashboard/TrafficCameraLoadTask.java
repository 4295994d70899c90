package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Loads the page of cameras (ten a page) that the list asks for, with the search if one was
 * entered, and shows the cameras loaded so far; a tap on a camera opens its details or, when a
 * camera is being chosen, hands it back.
 */
class TrafficCameraLoadTask extends AsyncTask<Void, Void, Void> {
	final TrafficCamera activity;
	boolean failed = false;

	TrafficCameraLoadTask(TrafficCamera activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// url must contain "page=&" for the page to be filled in: "x?page=&n=10" with page 2
			// becomes "x?page=2&n=10". search is appended unchanged.
			JSONObject json = new JsonFetcher(activity.url.replace("page=&", "page=" + activity.page + "&") + activity.search).fetch();
			activity.parseCameraResponse(json);
		} catch (Exception e) {
			e.printStackTrace();
			failed = true;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		// Cleared even on failure, so the list can ask for the page again.
		activity.loading = false;
		if (failed) {
			activity.showToast("Could not load the traffic cameras.");
		} else if (activity.cameras.size() == 0) {
			activity.showToast("No cameras found.");
		}
		// setAdapter jumps back to the top, so the first visible row is read before it and
		// restored after it.
		int position = activity.cameraList.getFirstVisiblePosition();
		activity.cameraList.setAdapter(new TrafficAdapter(activity, activity, activity.cameras, activity.designated));
		activity.cameraList.setSelection(position);
	}
}
