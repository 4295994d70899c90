/*
 * Background post of a review. onPreExecute shows progress, and doInBackground wraps the page's
 * fields in one action and sends it URL-encoded as a query parameter. onPostExecute then hides
 * progress and reads the reply's status.
 */
package com.brimefen;

import android.app.Activity;
import android.os.AsyncTask;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts the review (or the reported issue) of Nah_ReviewPage as the user's tips; on success the
 * page closes with RESULT_OK so its opener reloads.
 */
class ReviewPostTask extends AsyncTask<Void, Void, JSONObject> {
	final Nah_ReviewPage page;

	ReviewPostTask(Nah_ReviewPage page) {
		this.page = page;
	}

	@Override
	protected void onPreExecute() {
		page.showProgress("Posting review");
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		try {
			JSONObject action = new JSONObject().put("UserId", page.userId).put("AccessToken", page.token)
					.put("mcw_master_id", page.masterId).put("DeviceType", Global.deviceModel)
					.put("tips_message", page.reviewText).put("issue", page.issue)
					.put("AppVersion", Global.appVersion).put("DeviceId", page.deviceId)
					.put("AppName", Global.appName).put("city", Global.cityName).put("Format", "json");
			// The action is nested as {"Actions":{"Action":[action]}}, an array of one, before it
			// is encoded.
			String tips = new JSONObject().put("Actions", new JSONObject().put("Action", new JSONArray().put(action))).toString();
			return new JsonFetcher("http://api.example/user_mi/user_rating_save.php?&api_key=YOUR_API_KEY&user_tips="
					+ URLEncoder.encode(tips, "UTF-8")).fetch();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while building or fetching returns null, which onPostExecute treats as a
			// failed post.
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		page.hideProgress();
		try {
			// Only a success value of exactly "Y" counts. A null result or a missing key throws
			// into the catch and falls through to the failure toast.
			if (result.getJSONObject("response").getJSONObject("status").getString("success").equals("Y")) {
				page.showToast("Posted successfully.");
				page.setResult(Activity.RESULT_OK);
				page.finish();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		page.showToast("Posting failed.");
	}
}
