/*
 * Fetches the Facebook profile from the page's facebookUrl in the background and copies the id,
 * names, email and gender onto the page. Then, on the UI thread, it appends a query string of all
 * registration fields to the page's signupUrl and hides the progress indicator.
 */
package com.evvira.Me;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.ixrelor.nonui.Global;

import org.json.JSONException;
import org.json.JSONObject;

class FbRegisterTask extends AsyncTask<Void, Void, Void> {
	final FacebookLoginListener owner;

	FbRegisterTask(FacebookLoginListener owner) {
		this.owner = owner;
	}

	protected Void doInBackground(Void... params) {
		String fbId = "";
		try {
			// The response must be a JSON object holding all five keys, because getString throws
			// JSONException on any missing key.
			String response = owner.fetchText(owner.page.facebookUrl);

			JSONObject json = new JSONObject(response);
			fbId = json.getString("id");

			owner.page.fbId = fbId;
			owner.page.firstName = json.getString("first_name");
			owner.page.lastName = json.getString("last_name");
			owner.page.email = json.getString("email");
			owner.page.gender = json.getString("gender");
		} catch (JSONException e) {
			// On a parse failure, fields set before the failing key are already overwritten, and
			// the rest keep their earlier page values.
			Log.e(owner.page.TAG, "===Reg Page" + e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		owner.page.deviceType = Build.DEVICE;
		// This runs even when the fetch failed. Each run appends to the current signupUrl instead
		// of replacing it, so signupUrl must hold only the base address beforehand.
		owner.page.signupUrl = owner.page.signupUrl
				+ "DeviceId="
				+ owner.page.deviceId
				+ "&AppName=TownGuide"
				+ "&DeviceType="
				+ owner.page.deviceType
				+ "&format=json"
				+ "&FirstName="
				+ owner.page.firstName
				+ "&LastName="
				+ owner.page.lastName
				+ "&BirthDay="
				+ owner.page.birthday
				+ "&HomeTown="
				+ Global.cityName
				+ "&Gender="
				+ owner.page.gender
				+ "&UserCity="
				+ owner.page.userCity
				+ "&ProfilePicture="
				+ owner.page.profilePicture
				+ "&Email="
				+ owner.page.email
				+ "&Password="
				+ owner.page.password
				+ "&SNId="
				+ owner.page.fbId
				+ "&SNAccessToken="
				+ owner.page.accessToken
				+ "&UserType=FB"
				+ "&Latitude="
				+ Global.latitude
				+ "&Longitude="
				+ Global.longitude;
		// Any exception from hiding the progress indicator is ignored, so super.onPostExecute is
		// always reached.
		try {
			owner.page.hideProgress();
		} catch (Exception ex) {
		}
		super.onPostExecute(result);
	}
}
