package com.brimefen;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Asks the account service to send a new password to an e-mail and shows its message; on
 * ForgotPasswordPage a success also closes the page with result 123.
 */
class ForgotPasswordTask extends AsyncTask<Void, Void, JSONObject> {

	static final String forgotPasswordUrl = "http://app-server.example/lists_new/forgot_password.php?format=json&email=";

	final Activity activity;
	final String email;

	ForgotPasswordTask(Activity activity, String email) {
		this.activity = activity;
		this.email = email;
	}

	/** Checks the e-mail and sends the request, or shows what is wrong with it. */
	static void request(Activity activity, String email) {
		// Empty input and a malformed address both show the same message, and nothing is sent.
		if (email.length() == 0 || !Global.isValidEmail(email)) {
			Toast.makeText(activity.getApplication(), "Enter valid EmailId.", Toast.LENGTH_SHORT).show();
		} else {
			new ForgotPasswordTask(activity, email).execute();
		}
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		// Without a charset argument, URLEncoder.encode uses the platform default encoding.
		return new JsonFetcher(forgotPasswordUrl + URLEncoder.encode(email) + "&app_name=" + Global.appName).fetch();
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		// A null or malformed reply throws inside this try and ends in "Request failed.".
		try {
			JSONObject status = json.getJSONObject("response").getJSONObject("status");
			Toast.makeText(activity.getApplication(), Global.getHtmlText(status, "Message"), Toast.LENGTH_SHORT).show();
			// The message always shows first. Only the full page then closes; the dialog form
			// leaves its activity open.
			if (Global.getHtmlText(status, "success").equals("Y") && activity instanceof ForgotPasswordPage) {
				activity.setResult(123);
				activity.finish();
			}
		} catch (Exception e) {
			Toast.makeText(activity.getApplication(), "Request failed.", Toast.LENGTH_SHORT).show();
		}
	}
}
