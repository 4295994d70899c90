package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Saves the ticked fuel grade as the one the gas tile shows, then closes the settings; a failure
 * shows the server's message.
 */
class GasSettingsClickListener implements View.OnClickListener {
	final GasSettings activity;

	GasSettingsClickListener(GasSettings activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int checked = activity.categoryList.getCheckedItemPosition();
		if (checked < 0 || checked >= activity.selectedItems.size()) {
			activity.showToast("Please choose a fuel type.");
			return;
		}
		activity.selectedIndex = checked;
		final String url = "http://app.example/user_mi/save_gas_type.php?format=json&api_key=YOUR_API_KEY&fuel_price_id="
				+ activity.selectedItems.get(checked) + "&user_id=" + activity.userId + "&access_token=" + activity.token
				+ "&device_id=" + activity.deviceId + "&city_name=" + Global.cityName;
		activity.showProgress("Saving");
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					JSONObject status = new JsonFetcher(url).fetch().getJSONObject("response").getJSONObject("status");
					return Global.getHtmlText(status, "success").equalsIgnoreCase("Y") ? null : Global.getHtmlText(status, "message");
				} catch (Exception e) {
					return "Could not save your fuel type.";
				}
			}

			@Override
			protected void onPostExecute(String error) {
				activity.hideProgress();
				if (error != null) {
					activity.showToast(error);
				} else {
					activity.setResult(333);
					activity.finish();
				}
			}
		}.execute();
	}
}
