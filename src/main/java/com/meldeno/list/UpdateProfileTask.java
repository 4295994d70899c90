/*
 * Sends the edit-profile request built by SaveProfileClickListener. It POSTs to that URL through
 * HttpPoster with a single form field, format=json, and keeps response.status. On the UI thread it
 * shows the server's Message and opens AllList when success is "Y", or shows a failure toast
 * otherwise. It shares Editprofile.loadingDialog with LoadProfileTask.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.ixrelor.nonui.HttpPoster;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateProfileTask extends AsyncTask<String, Void, Boolean> {
	final Editprofile editProfile;

	UpdateProfileTask(Editprofile editProfile) {
		this.editProfile = editProfile;
		this.prefs = editProfile.getSharedPreferences("twitprefsbangaluru",
				Context.MODE_PRIVATE);
	}

	SharedPreferences prefs;
	/**
	 * result and status are written by the background step and read by onProfileUpdated; AsyncTask
	 * runs the background step before onPostExecute, so the reads see those writes.
	 */
	JSONObject result, response, status;

	@Override
	protected Boolean doInBackground(String... params) {
		// This methos is excuted in different thread
		return updateProfile(params);

	}

	@Override
	protected void onPostExecute(Boolean result) {
		onProfileUpdated(result);
	}

	@Override
	protected void onPreExecute() {
		if (this.editProfile.loadingDialog != null) {
			this.editProfile.loadingDialog.dismiss();
		}

		this.editProfile.loadingDialog = null;
		editProfile.loadingDialog = new ProgressDialog(editProfile);
		this.editProfile.loadingDialog.setMessage("Loading ...");
		this.editProfile.loadingDialog.show();
	}

	protected Boolean updateProfile(String... url) {

		try {
			List editProfileList = new ArrayList();
			List getprofileList = new ArrayList();
			List httpList = new ArrayList(5);
			// The form body carries only this field; every profile value travels in the URL's
			// query string.
			httpList.add(new BasicNameValuePair("format", "json"));

			HttpPoster poster = new HttpPoster(url[0], httpList);
			result = poster.post();
			response = result.getJSONObject("response");
			status = response.getJSONObject("status");

			// true only means a response with response.status was parsed; whether the update
			// worked depends on the success value checked later.
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	protected void onProfileUpdated(Boolean result) {
		if (this.editProfile.loadingDialog != null) {
			this.editProfile.loadingDialog.dismiss();
		}

		// There are three outcomes. A failed request or parse shows "Account Creation Failed, Try
		// Later". A success of "Y", in any case, shows Message and moves on to AllList. Anything
		// else shows "Updation failed". A missing success or Message key throws JSONException,
		// which is only printed, so no toast is shown and the screen stays open.
		if (result) {
			try {
				if (status.getString("success").equalsIgnoreCase("Y")) {
					Toast.makeText(
							this.editProfile.getApplicationContext(),
							status.getString("Message"), Toast.LENGTH_SHORT)
							.show();
					this.editProfile.startActivity(new Intent(
							this.editProfile, AllList.class));
					// Finishing after starting AllList takes the edit form off the back stack.
					this.editProfile.finish();
				} else {
					Toast.makeText(this.editProfile.getApplicationContext(),
							"Updation failed", Toast.LENGTH_SHORT).show();
				}

			} catch (JSONException e) {

				e.printStackTrace();

			}
		} else {

			Toast.makeText(this.editProfile.getApplicationContext(),
					"Account Creation Failed, Try Later", Toast.LENGTH_SHORT)
					.show();

		}
	}

}
