package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.DivumActivity;

import org.json.JSONObject;

/**
 * Sends a settings screen's choice to the server, then closes the screen with the given result;
 * a refusal shows the server's message and a failure the given one.
 */
class SaveSettingTask extends AsyncTask<Void, Void, String> {
	final DivumActivity activity;
	final String url;
	final String failure;
	final int resultCode;

	SaveSettingTask(DivumActivity activity, String url, String failure, int resultCode) {
		this.activity = activity;
		this.url = url;
		this.failure = failure;
		this.resultCode = resultCode;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Saving");
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			JSONObject status = new JsonFetcher(url).fetch().getJSONObject("response").getJSONObject("status");
			// null means success. Any other string, either the server's message or the given
			// failure text, is shown and the screen stays open.
			return Global.getHtmlText(status, "success").equalsIgnoreCase("Y") ? null : Global.getHtmlText(status, "message");
		} catch (Exception e) {
			return failure;
		}
	}

	@Override
	protected void onPostExecute(String error) {
		activity.hideProgress();
		if (error != null) {
			activity.showToast(error);
		} else {
			// setResult comes before finish, so the caller gets resultCode.
			activity.setResult(resultCode);
			activity.finish();
		}
	}
}
