/*
 * Posts a vote or bookmark action for the current trip in the background, then updates the list
 * details screen's buttons. sendListAction nests a JSON request as actions.action[0], form-encodes
 * it with the user id and access token, and stores the first response action's success_flag.
 * updateListButtons reads that flag on the UI thread. The progress dialog opened in onPreExecute
 * is dismissed when the buttons are updated, and the task reads and writes voteFlag, bookmarkFlag,
 * trips and progressDialog on List_details.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class ListActionTask extends AsyncTask<String, Void, Boolean> {

	final List_details details;
	/**
	 * Holds the server's success_flag text. It stays null if the request or parsing throws before
	 * it is set.
	 */
	String successFlag;

	ListActionTask(List_details listDetails) {
		super();
		this.details = listDetails;
	}

	protected Boolean sendListAction(String... params) {
		details.trips = new ArrayList<>();
		try {

			DefaultHttpClient httpclient = new DefaultHttpClient();
			BasicResponseHandler responseHandler = new BasicResponseHandler();
			HttpPost httppost = new HttpPost(params[0]);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
					7);

			
			JSONObject obj= new JSONObject();
			obj.put("fb_id", details.userId);
			obj.put("device_id", details.getSavedDeviceId());
			obj.put("app_name", "TownGuide-USA");
			obj.put("AccessToken", details.accessToken);
			obj.put("Userid", details.userId);
			obj.put("mcw_unique_trip_id", List_details.tripId);
			obj.put("action", "add");
			// vote_flag and bookmark_flag are added only when the matching flag equals 1, while
			// the action value is always add.
			if (details.voteFlag == 1) {
				obj.put("vote_flag", "true");
			}
			if (details.bookmarkFlag == 1) {
				obj.put("bookmark_flag", "true");
			}
			System.out.println(obj.toString());
			JSONArray jArray = new JSONArray();
			jArray.put(obj);
			JSONObject actions = new JSONObject();
			actions.put("action", jArray);
			JSONObject jsonInput = new JSONObject();
			jsonInput.put("actions", actions);
			System.out.println(jsonInput.toString());
			nameValuePairs.add(new BasicNameValuePair("json_input", jsonInput
					.toString()));
			
			nameValuePairs.add(new BasicNameValuePair("Userid",
					details.userId));
			nameValuePairs.add(new BasicNameValuePair("AccessToken",
					details.accessToken));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// BasicResponseHandler throws for HTTP status codes of 300 and above, and that
			// exception lands in the catch below.
			String responseBody = httpclient.execute(httppost, responseHandler);
			JSONObject jResponse = new JSONObject(responseBody);
			System.out.println("jsonResponse------------" + jResponse);
			
			// The reply is read in the same actions.action shape as the request, and only its
			// first entry's success_flag is used.
			JSONObject responseActions = jResponse.getJSONObject("actions");

			Log.v("json object", responseActions.toString());

			JSONArray responseActionArray = responseActions.getJSONArray("action");

			Log.v("success", responseActionArray.getJSONObject(0).getString("success_flag")
					.toString());
			successFlag = responseActionArray.getJSONObject(0).getString("success_flag")
					.toString();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return true;
	}

	protected void updateListButtons(Boolean result) {

		if (details.progressDialog != null) {
			details.progressDialog.dismiss();
		}

		// A flag of Y, in any case, activates and disables each button whose flag is 1. Any other
		// value, including null, restores and re-enables each button whose flag is 0.
		if ("Y".equalsIgnoreCase(successFlag)) {
			System.out.println("rct----" + details.voteFlag + "---book value----"
					+ details.bookmarkFlag);
			if (details.voteFlag == 1) {
				details.findViewById(R.id.recomented).setBackgroundResource(
						R.drawable.listdetail_recommended_active);
				details.findViewById(R.id.recomented).setEnabled(false);
			}
			if (details.bookmarkFlag == 1) {
				details.findViewById(R.id.bookmark).setBackgroundResource(
						R.drawable.listdetail_bookmarks_active);
				details.findViewById(R.id.bookmark).setEnabled(false);
			}
		} else {
			if (details.voteFlag == 0) {
				details.findViewById(R.id.recomented).setBackgroundResource(
						R.drawable.lists_footer_recommend_icon);
				details.findViewById(R.id.recomented).setEnabled(true);
			}
			if (details.bookmarkFlag == 0) {
				details.findViewById(R.id.bookmark).setBackgroundResource(
						R.drawable.lists_footer_bookmarks_icon);
				details.findViewById(R.id.bookmark).setEnabled(true);
			}
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return sendListAction(params);
	}

	protected void onPostExecute(Boolean result) {
		updateListButtons(result);
	}

	@Override
	protected void onPreExecute() {
		Log.v("rct", "" + details.voteFlag);
		Log.v("book_value", "" + details.bookmarkFlag);
		if (details.progressDialog != null) {
			details.progressDialog.dismiss();
		}
		details.progressDialog = null;
		details.progressDialog = new ProgressDialog(details);
		details.progressDialog.setMessage("Loading ...");
		details.progressDialog.show();

	}

}
