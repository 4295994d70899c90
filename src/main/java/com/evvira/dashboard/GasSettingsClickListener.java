package com.evvira.dashboard;

import android.view.View;

import com.ixrelor.nonui.Global;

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
		// -1 means nothing is ticked; the size check keeps the index inside selectedItems.
		if (checked < 0 || checked >= activity.selectedItems.size()) {
			activity.showToast("Please choose a fuel type.");
			return;
		}
		activity.selectedIndex = checked;
		String url = "http://app.example/user_mi/save_gas_type.php?format=json&api_key=YOUR_API_KEY&fuel_price_id="
				+ activity.selectedItems.get(checked) + "&user_id=" + activity.userId + "&access_token=" + activity.token
				+ "&device_id=" + activity.deviceId + "&city_name=" + Global.cityName;
		// 333 goes to SaveSettingTask with the failure message; the id sent is the fuel_price_id
		// at the ticked position.
		new SaveSettingTask(activity, url, "Could not save your fuel type.", 333).execute();
	}
}
