package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the stop's departures: one row a route and direction, with its next times as a comma list
 * ("4 min,12 min"). The soonest of the first row shows in the header.
 */
class StopDetailsLoadTask extends AsyncTask<Void, Void, Void> {
	final Public_Transit_Details page;

	StopDetailsLoadTask(Public_Transit_Details page) {
		this.page = page;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// The raw reply stays on the page as well as the rows built from it.
			page.json = new JsonFetcher(page.url).fetch();
			JSONArray rows = page.json.getJSONArray("response");
			// Rows keep server order; a failure partway keeps the rows already added.
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				AttractionItem item = new AttractionItem();
				// The adapter reads the direction as value (phone), the times as details (website) and the
				// route label as label (name).
				item.setPhone(Global.getHtmlText(row, "direction_name"));
				item.setWebsite(Global.getHtmlText(row, "next_time_data"));
				item.setImageCode(Global.getHtmlText(row, "route_image"));
				item.setName(Global.getHtmlText(row, "route_id_txt"));
				page.items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the UI thread, once every row is in page.items.
		page.hideProgress();
		page.showList();
		if (page.items.size() > 0) {
			// Only the first row feeds the header: "4 min,12 min" gives 4, shown as "4 min". The
			// cast drops any fraction.
			page.arriveMinText.setText((int) page.parseMinMinutes(((AttractionItem) page.items.get(0)).getDetails()) + " min");
		}
	}
}
