package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the departures of the dashboard's stop, one row a route and direction, then shows the
 * route labels and the rows.
 */
class DashboardLoadTask extends AsyncTask<Void, Void, Void> {
	final Public_Transit_Details_DashBoard page;

	DashboardLoadTask(Public_Transit_Details_DashBoard page) {
		this.page = page;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// A failure in the fetch or in any row is only printed. Rows parsed before it stay in
			// stops and are still shown.
			page.json = new JsonFetcher(page.url).fetch();
			JSONArray rows = page.json.getJSONArray("response");
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				AttractionItem item = new AttractionItem();
				// The adapter reads the direction as value (phone), the times as details (website) and the
				// route label as label (name).
				item.setPhone(Global.getHtmlText(row, "direction_name"));
				item.setWebsite(Global.getHtmlText(row, "next_time_data"));
				// The route image goes into both image fields, so it is set whichever one the
				// adapter reads.
				item.setImageCode(Global.getHtmlText(row, "route_image"));
				item.setImagePath(Global.getHtmlText(row, "route_image"));
				item.setName(Global.getHtmlText(row, "route_id_txt"));
				page.stops.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// This runs on the UI thread even after a failed load, so the progress indicator is always
		// hidden.
		page.hideProgress();
		page.addStopViews();
		page.showStops();
	}
}
