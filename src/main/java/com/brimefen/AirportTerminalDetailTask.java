/*
 * Fetches the Food & Shopping places in one airport terminal and shows them in the activity's
 * list. It follows the same loading-view swap as the other airport tasks: onPreExecute shows the
 * loading layout, doInBackground appends to activity.airports, and onPostExecute binds an
 * AirportListAdapter over that list. No item click listener is attached here.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;

import java.net.URLEncoder;

import com.ixrelor.nonui.AirportListAdapter;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

class AirportTerminalDetailTask extends AsyncTask<Void, Void, Void> {
	final SubListingPageAirport activity;

	AirportTerminalDetailTask(SubListingPageAirport activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// The terminal name goes through URLEncoder because it may hold spaces or symbols. The
			// fixed feature value is written already encoded, with %20 for each space and %26 for
			// the ampersand.
			JSONArray list = new JsonFetcher("http://api.localguide.example/"
					+ "venue/get_aiport_list.php?format=json&api_key="
					+ "YOUR_API_KEY" + "&city_name=" + Global.cityName
					+ "&type=terminal_data&airport_code="
					+ activity.airportCode
					+ "&airport_feature=Food%20%26%20Shopping&terminal_name="
					+ URLEncoder.encode(activity.airportName)).fetchJson()
					.getJSONObject("content").getJSONArray("item");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				AttractionItem place = new AttractionItem();
				// Fields map as the server names them: "name" becomes the item id and "security"
				// its display name. Failures are only printed, so the adapter still gets bound
				// over whatever was added.
				place.setId(Global.getHtmlText(item, "name"));
				place.setName(Global.getHtmlText(item, "security"));
				place.setPhone(Global.getHtmlText(item, "phone"));
				place.setWebsite(Global.getHtmlText(item, "website"));
				activity.airports.add(place);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.airportList.setVisibility(View.VISIBLE);
		AirportListAdapter adapter = new AirportListAdapter(activity, activity.airports,
				"#aebc29");
		activity.airportList.setAdapter(adapter);
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.airportList.setVisibility(View.GONE);
	}
}
