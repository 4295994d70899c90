/*
 * Fetches the movie feed on a background thread, then updates MovieList on the UI thread.
 * onPreExecute shows a progress dialog, doInBackground hands the first URL and the current movie
 * list to JsonCityLoader, and onPostExecute dismisses the dialog and redraws. The task reads and
 * writes the activity's movies, previousMovieCount, movieCount, page and progressDialog fields.
 */
package com.brimefen.movies;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.brimefen.R;
import com.evvira.feed.JsonCityLoader;

import java.net.URL;
import java.util.HashMap;

class MovieLoadTask extends AsyncTask {

	final MovieList activity;

	MovieLoadTask(MovieList activity) {
		this.activity = activity;
	}

	protected Boolean loadMovies(String... urls) {
		// previousMovieCount holds the list size before loading, which shows where the new rows start.
		if (activity.movies != null)
			activity.previousMovieCount = activity.movies.size();
		else
			activity.previousMovieCount = 0;
		try {

			String[] keys = { "Event_strCode", "Event_strLanguage",
					"Event_strTitle", "Event_strSynopsis", "Event_strStarring",
					"Event_strDirector", "Event_largeImage", "Venue_strCode",
					"Event_intDuration", "Event_strShortCode", "Venue_strName" };
			JsonCityLoader cityLoader = new JsonCityLoader(keys, "event",
					"events", activity.movies);
			// An exception from the loader or from a malformed URL lands in the catch and yields
			// false, and showMovies then leaves the list alone.
			cityLoader.fillResults(activity, new URL(urls[0]));
			activity.movies = cityLoader.getResults();
			System.out.println(activity.movies.toString());

			return true;
		} catch (Exception e) {

			return false;
		}
	}

	protected void showMovies(Boolean result) {
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();

		if (result) {
			activity.movieCount = activity.movies.size();

			// page advances only when this load added rows: going from 15 to 30 movies moves to
			// the next page, while 15 to 15 does not.
			if (activity.movieCount > activity.previousMovieCount)
				activity.page++;

			// Load-more appears only when rows were added, there are at least 15 in all, and the
			// first record's "total" differs from its "end"; equals is called on "total", so that
			// key must be present.
			if (activity.previousMovieCount != activity.movieCount
					&& activity.movies.size() >= 15
					&& activity.movies.size() != 0)
				if (!((HashMap) activity.movies.get(0)).get("total").equals(
						((HashMap) activity.movies.get(0)).get("end")))
					activity.findViewById(R.id.loadmore).setVisibility(
							View.VISIBLE);

			activity.showMovies(activity.movies, activity.previousMovieCount);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return this.loadMovies((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.showMovies((Boolean) result);
	}

	@Override
	protected void onPreExecute() {

		// Show a progress dialog while the task runs.

		activity.progressDialog = null;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setTitle("Please Wait ...");
		activity.progressDialog.setMessage("Loading..");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.show();
	}
}
