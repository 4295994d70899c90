/*
 * Loads the feature names for one airport and shows them as a clickable list on the
 * SubListingPageAirport activity. onPreExecute swaps the list out for the loading layout.
 * doInBackground then appends one name-only item per returned entry to the activity's airports
 * list. Finally, onPostExecute reverses the swap, binds an adapter over that same list and
 * attaches AirportFeatureClickListener, so click positions line up with list indexes.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONArray;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.SimpleListingAdapter;

class AirportFeatureLoadTask extends AsyncTask<Void, Void, Void> {
	final SubListingPageAirport activity;

	AirportFeatureLoadTask(SubListingPageAirport activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// The response must hold plain strings under content.item. Any fetch or parse failure
			// is only printed, which leaves airports with whatever was appended before it.
			JSONArray features = new JsonFetcher("http://api.localguide.example/"
					+ "venue/get_aiport_list.php?format=json&api_key="
					+ "YOUR_API_KEY" + "&city_name=" + Global.cityName
					+ "&type=airport_detail&airport_code="
					+ activity.airportCode).fetchJson().getJSONObject("content")
					.getJSONArray("item");
			for (int i = 0; i < features.length(); i++) {
				AttractionItem feature = new AttractionItem();
				feature.setName(features.getString(i));
				activity.airports.add(feature);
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
		SimpleListingAdapter adapter = new SimpleListingAdapter(
				activity, activity.airports, "#aebc29");
		activity.airportList.setAdapter(adapter);
		activity.airportList.setOnItemClickListener(new AirportFeatureClickListener(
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
