/*
 * On a click, takes the first entry of the channel's widget_array and passes its fields as string
 * extras to the event channel details screen of the task's activity.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;

import org.json.JSONObject;

/**
 * Opens the community's event from the event channel tile.
 */
class EventChannelClickListener implements View.OnClickListener {
	final WidgetLoadTask holder;
	final JSONObject channel;

	EventChannelClickListener(WidgetLoadTask holder, JSONObject channel) {
		this.holder = holder;
		this.channel = channel;
	}

	@Override
	public void onClick(View v) {
		JSONObject event = channel.optJSONArray("widget_array").optJSONObject(0);
		Intent intent = new Intent(holder.activity, DetailsEventChannel.class);
		// Each of these nine keys becomes an extra of the same name, with its value read through
		// Global.getHtmlText.
		for (String key : new String[] {"place_name", "address", "latitude", "longitude", "when", "mcw_id", "landing_page_title", "start_time", "stop_time"}) {
			intent.putExtra(key, Global.getHtmlText(event, key));
		}
		holder.activity.startActivity(intent);
	}
}
