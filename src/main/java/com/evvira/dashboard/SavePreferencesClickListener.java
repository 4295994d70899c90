package com.evvira.dashboard;

import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

/**
 * Saves the ticked event categories as the user's and closes the settings with 222, so that the
 * events reload; none ticked or a failure shows a message.
 */
class SavePreferencesClickListener implements View.OnClickListener {
	final EventsSettings activity;

	SavePreferencesClickListener(EventsSettings activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no adapter the tap does nothing, not even a message.
		if (activity.adapter == null) {
			return;
		}
		String ids = "";
		for (Object o : activity.adapter.getItems()) {
			AttractionItem item = (AttractionItem) o;
			if (item.isSelected()) {
				ids += (ids.length() > 0 ? "," : "") + item.getId();
			}
		}
		// With nothing ticked, no request is sent and the settings stay open.
		if (ids.length() == 0) {
			activity.showToast("Please choose at least one category.");
			return;
		}
		String url = "http://app.example/events/save_events_category.php?format=json&api_key=YOUR_API_KEY&category_ids=" + ids
				+ "&user_id=" + activity.userId + "&access_token=" + activity.token + "&device_id=" + activity.deviceId
				+ "&city_name=" + Global.cityName;
		// SaveSettingTask closes with 222 only when the server answers success "Y".
		new SaveSettingTask(activity, url, "Could not save your categories.", 222).execute();
	}
}
