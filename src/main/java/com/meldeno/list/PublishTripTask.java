/*
 * Sends a publish request for the current trip in the background under a progress dialog. If the
 * fetch returns JSON, it builds the publish URL from DebugLog.publishUrl, the user id, the token
 * and the trip id, then starts PublishListTask with it.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ixrelor.nonui.JsonFetcher;

import java.util.ArrayList;

class PublishTripTask extends AsyncTask<String, Void, Boolean> {

	final List_details details;

	PublishTripTask(List_details listDetails) {
		super();
		this.details = listDetails;
	}

	protected Boolean sendPublishRequest(String... params) {
		details.trips = new ArrayList<>();
		try {
			// A null reply or any exception counts as failure, and openPublishPost then only
			// dismisses the dialog.
			if (new JsonFetcher(params[0]).fetch() == null) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	protected void openPublishPost(Boolean result) {

		if (details.progressDialog != null) {
			details.progressDialog.dismiss();
		}

		if (!result) {
			return;
		}

		String url = DebugLog.publishUrl + details.userId + "&Userid=" + details.userId + "&AccessToken=" + details.accessToken + "&mcw_unique_trip_id=" + List_details.tripId;
		// The access token is masked only in the log line; the unmasked URL is what goes to
		// PublishListTask.
		Log.v("publish url", url.replaceAll("AccessToken=[^&]*", "AccessToken=***"));

		new PublishListTask(details).execute(url);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return sendPublishRequest(params);
	}

	protected void onPostExecute(Boolean result) {
		openPublishPost(result);
	}

	@Override
	protected void onPreExecute() {
		if (details.progressDialog != null) {
			details.progressDialog.dismiss();
		}
		details.progressDialog = null;
		details.progressDialog = new ProgressDialog(details);
		details.progressDialog.setMessage("Loading ...");
		details.progressDialog.show();
	}
}
