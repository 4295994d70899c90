/*
 * Fetches the search URL left in places.url. When total_records is above zero, it turns each venue
 * of every category group into a Venue, added to places.items and mirrored into five lists on
 * Global. On the UI thread it then hides the progress indicator and binds the items to the search
 * list.
 */
package com.meldeno.list;

import android.os.AsyncTask;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.Venue;
import com.ixrelor.nonui.VenueListAdapter;
import com.ixrelor.utility.CommonUtils;
import com.ixrelor.utility.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Searches venues by keyword and shows them in the search list.
class PlaceSearchTask extends AsyncTask<Void, Void, Void> {

	final SearchAndAddListPlaces places;
	
	PlaceSearchTask(SearchAndAddListPlaces searchAndAddListPlaces) {
		super();
		this.places = searchAndAddListPlaces;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			JSONObject json = new JsonFetcher(places.url).fetch();

			JSONArray venues = json.getJSONObject("content").getJSONArray(
					"item");
			// total_records only decides whether the groups are read at all. The loops walk the
			// returned item arrays, whatever their length.
			places.totalResults = json.getJSONObject("content").getInt(
					"total_records");
			Logger.log(places.logTag, "nr results:"
					+ places.totalResults);
			if (places.totalResults > 0) {
				String Category_Name;
				for (int i = 0; i < venues.length(); i++) {
					String Category_Id = venues.getJSONObject(i).getString(
							"Category_Id");
					Category_Name = venues.getJSONObject(i).getString(
							"Category_name");
					JSONArray item = venues.getJSONObject(i).getJSONArray(
							"item");

					for (int j = 0; j < item.length(); j++) {
						Venue ven = new Venue();
						// Only the first venue in each category group is marked selected.
						if (j == 0) {
							ven.setSelected(true);
						}
						ven.setName(item.getJSONObject(j).getString("Name"));
						ven.setType(Category_Name);
						ven.setCity(Category_Id);
						ven.setAddress(item.getJSONObject(j).getString(
								"Address"));
						// Here the Venue setters carry other data: imageUrl holds the longitude,
						// zip the latitude, state the master_id and city the category id. The
						// distance and Global lists below read them back under those names.
						ven.setImageUrl(item.getJSONObject(j).getString(
								"Longitude"));
						ven.setZip(item.getJSONObject(j).getString("Latitude"));
						ven.setState(item.getJSONObject(j)
								.getString("master_id"));
						// The distance to the selected city uses the parsed latitude and
						// longitude. A non-numeric value throws, ending parsing in the catch but
						// keeping the venues already added.
						ven.setDistance("" + 
								CommonUtils.getInstance().distanceToSelectedCity(
										Double.parseDouble(ven.getZip()),
										Double.parseDouble(ven.getImageUrl())));

						Global.eventsList.add(ven.getZip());
						Global.venuesList.add(ven.getImageUrl());
						Global.newsList.add(ven.getDistance());
						Global.headlinesList.add(ven.getName());
						Global.trendingList.add(ven.getState());
						Logger.log(places.logTag, "adding :"
								+ ven.getCity());
						places.items.add(ven);
					}
				}

				Logger.log(places.logTag, "total res   =   "
						+ places.items.size());

			} else {
				Logger.log(places.logTag, "No results..");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;

	}

	@Override
	protected void onPostExecute(Void result) {
		// update the results
		try {
			places.hideProgress();
		} catch (Exception e) {
		}

		// A null or empty item list, including after a failed fetch, shows the no-data toast and
		// leaves the existing adapter in place.
		if (places.items != null && places.items.size() > 0) {

			VenueListAdapter adapter = new VenueListAdapter(places,
					places, places.items,
					places.themeColor, places.userId,
					places.token, places.deviceId);
			places.searchListView.setAdapter(adapter);

		} else {
			places.showToast("No data found.");
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
