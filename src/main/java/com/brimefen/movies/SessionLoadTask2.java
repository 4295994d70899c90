/*
 * Fetches the show times for one movie in the background and shows them in SessionList. The
 * pre-step creates a progress dialog only if none exists. The background step asks
 * RemoteCityLoader for "ShowTime"/"ShowTimes" records with the keys below from the first URL. The
 * post-step dismisses and clears the dialog, writes dateHtml into the date label, and calls
 * showTab only on success.
 */
package com.brimefen.movies;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.brimefen.R;
import com.evvira.feed.RemoteCityLoader;

class SessionLoadTask2 extends AsyncTask {

	final SessionList sessionList;

	/**
	 * These keys name the fields copied from each record; SessionListAdapter reads Venue_strName,
	 * Screen_strName, Session_dtmRealShow and time.
	 */
	String[] keys = { "Venue_strName", "time", "Screen_strName",
			"Session_dtmRealShow", "PGroup_strCode", "Venue_strCode" };

	SessionLoadTask2(SessionList list) {
		sessionList = list;
	}

	protected Boolean loadSessions(String... urls) {
		try {

			System.out.println("para" + urls[0]);
			RemoteCityLoader cityLoader = new RemoteCityLoader(keys,
					"ShowTime", "ShowTimes", null);
			cityLoader.fetchList(urls[0]);
			// Replaces the list with the loader's results, so a newly chosen date shows only its
			// own sessions.
			sessionList.sessions = cityLoader.getResults();

			return true;
		} catch (Exception e) {

			return false;
		}
	}

	protected void showResult(Boolean result) {
		if (sessionList.progressDialog != null) {
			sessionList.progressDialog.dismiss();
			// Clearing the field lets the next run's onPreExecute create a new dialog.
			sessionList.progressDialog = null;
		}

		// The date label is refreshed even when loading failed.
		Log.v("month", sessionList.dateHtml);
		TextView text = (TextView) sessionList.findViewById(R.id.sessiondate);
		text.setText(Html.fromHtml(sessionList.dateHtml));

		if (result) {
			System.out.println(sessionList.sessions.toString());
			sessionList.showTab();
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return this.loadSessions((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.showResult((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		// Show a progress dialog unless one is already showing.
		if (sessionList.progressDialog == null) {
			sessionList.progressDialog = null;
			sessionList.progressDialog = new ProgressDialog(sessionList);
			sessionList.progressDialog.setTitle("Please Wait ...");
			sessionList.progressDialog.setMessage("Loading..");
			sessionList.progressDialog.setIndeterminate(true);
			sessionList.progressDialog.show();
		}
	}
}
