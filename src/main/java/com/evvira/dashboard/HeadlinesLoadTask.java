package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Fetches one page of ten headlines of the selected channel and hands them to the handler.
 */
class HeadlinesLoadTask extends AsyncTask<Void, Void, Void> {
	final Headlines activity;

	HeadlinesLoadTask(Headlines activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading headlines");
	}

	@Override
	protected Void doInBackground(Void... params) {
		// pageCount is sent as it stands; the page size is fixed at 10.
		JSONObject data = new JsonFetcher(activity.extra + "&page=" + activity.pageCount + "&page_size=10").fetch();
		// A null fetch skips parsing, yet onPostExecute still messages the handler so the progress
		// closes.
		if (data != null) {
			activity.parseHeadlines(data);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.handler.sendEmptyMessage(0);
	}
}
