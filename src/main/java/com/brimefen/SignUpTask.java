/*
 * Runs the email sign-up request off the UI thread. onPreExecute shows a progress indicator,
 * doInBackground sends the device, app, location and form values as a GET query and returns the
 * parsed JSON, and onPostExecute hides the progress and acts on the reply. On success the returned
 * status is saved to preferences and the sign-up screen closes. Otherwise a toast shows the
 * server's message or a fallback text.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.widget.Toast;

import java.net.URLEncoder;

import org.json.JSONObject;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

class SignUpTask extends AsyncTask<Void, Void, JSONObject> {

	final EmailSignUp page;

	SignUpTask(EmailSignUp emailSignUp) {
		this.page = emailSignUp;
	}

	@Override
	protected JSONObject doInBackground(Void... args) {

		return this.fetchSignUp(args);

	}

	/**
	 * Any failure, including a network error, returns null. The response handler turns a null
	 * reply into a "Login failed." toast.
	 */
	protected JSONObject fetchSignUp(Void... args) {

		JSONObject jsonObject = null;
		try {

			// Only the email, password, first name and photo URL are URL-encoded.
			// URLEncoder.encode throws on null, so a null photoUrl also ends in the catch below.
			JsonFetcher parser = new JsonFetcher(
					"http://api.metroguide.example/"
							+ "user_mi/signup.php?"
							+ "&device_id="
							+ page.deviceId
							+ "&app_name="
							+ Global.appName
							+ "&app_version="
							+ Global.appVersion
							+ "&device_type="
							+ Global.deviceModel
							+ "&city_name="
							+ Global.cityName
							+ "&email="
							+ URLEncoder.encode(page.email)
							+ "&password="
							+ URLEncoder.encode(page.password)
							+ "&FirstName="
							+ URLEncoder.encode(page.firstName)
							+ "&ProfilePicture="
							+ URLEncoder.encode(page.photoUrl)
							+ "&user_type=MCW"
							+ "&city_id="
							+ page.cityId
							+ "&latitude="
							+ Global.latitude
							+ "&longitude="
							+ Global.longitude
							+ "&api_key=YOUR_API_KEY");

			jsonObject = parser.getJson();

		} catch (Exception e) {
			e.printStackTrace();

		}

		return jsonObject;

	}

	protected void handleSignUpResponse(JSONObject json) {

		try {
			// Hiding the progress may fail once the screen is gone. That error is ignored so the
			// reply is still handled.
			page.hideProgress();
		} catch (Exception e) {

		}

		try {

			JSONObject response = json.getJSONObject("response");

			if (response.has("status")) {
				JSONObject statusObj = response.getJSONObject("status");

				String success = Global.getHtmlText(statusObj, "success");

				// Only the exact string "Y" counts as success; any other value shows the server's
				// message.
				if (success.equals("Y")) {

					String message = Global.getHtmlText(statusObj, "Message");

					Toast.makeText(page.getApplication(), message,
							Toast.LENGTH_SHORT).show();

					Global.saveUserPreferences(statusObj, page.preferences2);

					page.finish();

				} else {

					String message = response.getJSONObject("status").getString(
							"Message");

					Toast.makeText(page.getApplication(), message,
							Toast.LENGTH_SHORT).show();

				}

			} else if (response.has("status")) {

				String message = response.getJSONObject("status").getString(
						"Message");

				Toast.makeText(page.getApplication(), message,
						Toast.LENGTH_SHORT).show();

			} else {

				Toast.makeText(page.getApplication(), "Login failed.",
						Toast.LENGTH_SHORT).show();

			}

		} catch (Exception e) {

			Toast.makeText(page.getApplication(), "Login failed.",
					Toast.LENGTH_SHORT).show();

		}
		super.onPostExecute(json);
	}

	protected void onPreExecute() {

		page.showProgress("Loading");

		super.onPreExecute();

	}

	@Override
	protected void onPostExecute(JSONObject json) {
		this.handleSignUpResponse(json);
	}

}
