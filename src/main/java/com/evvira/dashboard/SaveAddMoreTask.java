/*
 * Joins the selected items' details into a comma list and sends it, with the user's ids and city,
 * to the save endpoint. On success it closes the calling activity with RESULT_OK. The general
 * constructor takes any DivumActivity, list and optional next screen. The AddMore constructor
 * chains on to AddMoreOrder, while callers that pass null just close.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.AsyncTask;

import com.ixrelor.nonui.AddMoreItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.DivumActivity;

import java.util.List;

import org.json.JSONObject;

/**
 * Saves the chosen widgets in their order as the user's dashboard and closes the screen; from
 * AddMore the order screen follows, and the dashboard reloads when that one closes.
 */
class SaveAddMoreTask extends AsyncTask<Void, Void, Boolean> {
	final DivumActivity activity;
	final List items;
	final Class<?> next;
	/**
	 * Stays as the toast text when the request throws; a server answer replaces it with the
	 * server's own message.
	 */
	String message = "Could not save your widgets.";

	SaveAddMoreTask(AddMore activity) {
		this(activity, activity.items, AddMoreOrder.class);
	}

	SaveAddMoreTask(DivumActivity activity, List items, Class<?> next) {
		this.activity = activity;
		this.items = items;
		this.next = next;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Saving");
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		StringBuilder widgets = new StringBuilder();
		for (Object o : items) {
			AddMoreItem item = (AddMoreItem) o;
			if (item.getSelected().equalsIgnoreCase("Y")) {
				// The comma goes only before the second and later entries, so details a, b and c
				// give "a,b,c". With none selected, widgets stays empty.
				widgets.append(widgets.length() > 0 ? "," : "").append(item.getDetails());
			}
		}
		try {
			String url = "https://api.backend.example/dashboard/widget_add_more_save_v2.php?format=json&api_key=API_KEY_PLACEHOLDER&user_id="
					+ activity.userId + "&access_token=" + activity.token + "&device_id=" + activity.deviceId
					+ "&app_name=" + Global.appName + "&city_name=" + Global.cityName + "&widgets=" + widgets;
			JSONObject status = new JsonFetcher(url).fetch().getJSONObject("response").getJSONObject("status");
			message = Global.getHtmlText(status, "message");
			return Global.getHtmlText(status, "success").equalsIgnoreCase("Y");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean saved) {
		activity.hideProgress();
		if (!saved) {
			activity.showToast(message);
			return;
		}
		if (next != null) {
			Intent i = new Intent(activity, next);
			// FLAG_ACTIVITY_FORWARD_RESULT passes this activity's pending result request on to the
			// next screen, so the original caller gets its result when that screen closes.
			i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			activity.startActivity(i);
		}
		activity.setResult(DivumActivity.RESULT_OK);
		activity.finish();
	}
}
