package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

/**
 * Loads the user's bookmarked cameras; a tap on one opens its details, or hands it back when the
 * screen was opened to choose a camera.
 */
class BookmarkedLoadTask extends AsyncTask<Void, Void, Void> {
	final TrafficBookmarked activity;
	/**
	 * Set when fetching or parsing throws. The same toast then shows as for an empty list.
	 */
	boolean failed = false;

	BookmarkedLoadTask(TrafficBookmarked activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			activity.parseCameras(new JsonFetcher(activity.url).fetch());
		} catch (Exception e) {
			e.printStackTrace();
			failed = true;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		if (failed || activity.cameras.size() == 0) {
			activity.showToast("No bookmarked cameras.");
		}
		// The adapter is set even after a failure, so any cameras parsed before the error still
		// show.
		activity.list.setAdapter(new TrafficAdapter(activity, activity, activity.cameras, activity.bookmarked));
	}
}
