/*
 * Runs an updateTrip request URL through JsonFetcher in the background and returns the response's
 * mcw_unique_trip_id. On the UI thread it closes EditList when an id came back, or shows "Update
 * failed" and keeps the screen open. It shares EditList.progressDialog with LoadCategoriesTask.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class UpdateTripTask extends AsyncTask<String, Void, String> {

	final EditList editList;

	UpdateTripTask(EditList editList) {
		this.editList = editList;
	}

	@Override
	protected String doInBackground(String... params) {
		// This methos is excuted in different thread
		return request(params);
	}

	@Override
	protected void onPostExecute(String result) {
		finishWithResult(result);
	}

	@Override
	protected void onPreExecute() {
		// A dialog left open by an earlier task on EditList is dismissed before this one replaces
		// it.
		if (editList.progressDialog != null) {
			editList.progressDialog.dismiss();
		}

		editList.progressDialog = null;
		editList.progressDialog = new ProgressDialog(editList);
		editList.progressDialog.setMessage("Loading ...");
		if (editList.progressDialog != null) {
			editList.progressDialog.show();
		}
	}

	protected String request(String... url) {

		String tripId = null;

		try {
			JSONObject jsonObject = new JsonFetcher(url[0]).fetch();
			// success_flag is only printed, but getString throws if the key is absent, so a
			// response missing it yields null even when an id is present.
			System.out.println("trip added" + jsonObject.getString("success_flag"));

			tripId = jsonObject.getString("mcw_unique_trip_id");

		} catch (Exception e) {
			e.printStackTrace();
		}

		// tripId stays null on any exception, including network errors, invalid JSON and missing
		// keys, and finishWithResult treats that null as failure.
		return tripId;

	}

	protected void finishWithResult(String result) {
		if (editList.progressDialog != null) {
			editList.progressDialog.dismiss();
		}
		if (result == null) {
			Toast.makeText(editList, "Update failed", Toast.LENGTH_SHORT).show();
			return;
		}
		editList.finish();

	}
}
