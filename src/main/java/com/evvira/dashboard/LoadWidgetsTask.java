/*
 * Builds the widget list from a JSON answer and shows it in the AddMore list. fetchWidgets is
 * static so LoadWidgetOrderTask can reuse it. doInBackground calls it with the activity's
 * widgetUrl, and onPostExecute either shows a toast or replaces the activity's items, count and
 * adapter.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AddMoreItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the widgets that the dashboard can show, with the user's choice and order, into the
 * AddMore list.
 */
class LoadWidgetsTask extends AsyncTask<Void, Void, List<AddMoreItem>> {
	final AddMore activity;

	LoadWidgetsTask(AddMore activity) {
		this.activity = activity;
	}

	/** The widgets of the answer in the user's order (chosen ones first); null when the load fails. */
	static List<AddMoreItem> fetchWidgets(String url) {
		// Any exception abandons the whole list and returns null rather than a partial one;
		// examples are a missing response or widget_array, a null fetch result, or a bad
		// widget_order.
		try {
			JSONArray array = new JsonFetcher(url).fetch().getJSONObject("response").getJSONArray("widget_array");
			List<AddMoreItem> items = new ArrayList<AddMoreItem>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject widget = array.getJSONObject(i);
				AddMoreItem item = new AddMoreItem();
				item.setDetails(Global.getHtmlText(widget, "widget_name"));
				item.setLabel(Global.getHtmlText(widget, "widget_title"));
				item.setHint(Global.getHtmlText(widget, "widget_message"));
				item.setIcon(Global.getHtmlText(widget, "widget_icon"));
				item.setSelected(Global.getHtmlText(widget, "selected"));
				// widget_order must parse as an int: "3" gives 3, while "" throws and fails the
				// whole load.
				item.setSortOrder(Integer.parseInt(Global.getHtmlText(widget, "widget_order")));
				items.add(item);
			}
			Collections.sort(items);
			return items;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected List<AddMoreItem> doInBackground(Void... params) {
		return fetchWidgets(activity.widgetUrl);
	}

	@Override
	protected void onPostExecute(List<AddMoreItem> result) {
		activity.hideProgress();
		if (result == null) {
			activity.showToast("Could not load the widgets.");
			return;
		}
		// Clearing before addAll keeps a reload from doubling the list.
		activity.items.clear();
		activity.items.addAll(result);
		activity.count = result.size();
		activity.addMoreList.setAdapter(new AddMoreAdapter(activity));
	}
}
