/*
 * Loads the terminal names that have Food & Shopping data for one airport and lists them on the
 * SubListingPageAirport activity. The three AsyncTask steps share the activity's loadingLayout,
 * airportList and airports list. The loading layout is shown before the fetch, one name-only item
 * per returned string is appended in the background, and on completion the list is bound and wired
 * to AirportTerminalClickListener.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.SimpleListingAdapter;

import org.json.JSONArray;

class AirportTerminalLoadTask extends AsyncTask<Void, Void, Void> {
	final SubListingPageAirport activity;

	AirportTerminalLoadTask(SubListingPageAirport activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			JSONArray terminals = new JsonFetcher("http://api.localguide.example/"
					+ "venue/get_aiport_list.php?format=json&api_key="
					+ "YOUR_API_KEY" + "&city_name=" + Global.cityName
					+ "&type=type_terminal&airport_code=" + activity.airportCode
					+ "&airport_feature=Food%20%26%20Shopping").fetchJson()
					.getJSONObject("content").getJSONArray("item");
			for (int i = 0; i < terminals.length(); i++) {
				AttractionItem terminal = new AttractionItem();
				terminal.setName(terminals.getString(i));
				activity.airports.add(terminal);
			}
		} catch (Exception e) {
			// Failures are only printed; onPostExecute still runs and binds whatever was appended,
			// possibly nothing.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.airportList.setVisibility(View.VISIBLE);
		SimpleListingAdapter adapter = new SimpleListingAdapter(
				activity, activity.airports, "#aebc29");
		activity.airportList.setAdapter(adapter);
		activity.airportList.setOnItemClickListener(new AirportTerminalClickListener(
				this));
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.airportList.setVisibility(View.GONE);
	}
}
