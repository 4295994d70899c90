package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.meldeno.list.DebugLog;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Sends the login page's e-mail and password to the login service and hands the answer back to
 * the page.
 */
class LoginTask extends AsyncTask<Void, Void, JSONObject> {

	final LoginPage page;

	LoginTask(LoginPage page) {
		this.page = page;
	}

	@Override
	protected void onPreExecute() {
		page.showProgress("Loading");
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		// The extra parameters start with &, so loginUrl must already hold a query. Only the
		// e-mail and password are encoded.
		return new JsonFetcher(DebugLog.loginUrl + "&format=json&device_id=" + page.deviceId
				+ "&app_name=" + Global.appName + "&email=" + URLEncoder.encode(page.email)
				+ "&password=" + URLEncoder.encode(page.password)).fetch();
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		// The progress is hidden before the page handles the answer.
		page.hideProgress();
		page.handleLoginResponse(json);
	}
}
