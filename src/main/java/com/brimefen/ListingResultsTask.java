/*
 * Loads one page of search results from the page's query URL and shows them in the list and on the
 * map. onPreExecute picks a loading indicator and clears the listings for page 1. The background
 * step parses each category and its venues into a local list and also appends their fields to
 * shared Global lists. onPostExecute appends that list to the page's listings, binds the adapter
 * and plots each venue; when nothing can be shown, an alert tells a failed request apart from an
 * empty result.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.HeaderListingAdapter;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.Venue;
import com.ixrelor.utility.CommonUtils;
import com.ixrelor.utility.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class ListingResultsTask extends AsyncTask<Void, Integer, Void> {
	final SearchListingPage page;
	/**
	 * Set once any response object arrives, so an empty result can be told apart from a request
	 * that got no reply.
	 */
	boolean responded = false;
	// Venues parsed in the background; handed to the page's listings on the UI thread.
	final ArrayList<Venue> loaded = new ArrayList<Venue>();

	ListingResultsTask(SearchListingPage page) {
		this.page = page;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadResults(params);
	}

	protected Void loadResults(Void... params) {
		JSONArray json;
		JSONObject jsonObj;
		try {
			// The page number is appended to the stored query, so currentPage must be set before
			// the task runs.
			JsonFetcher jsonFetcher = new JsonFetcher(page.query + "&page="
					+ page.currentPage);
			jsonObj = jsonFetcher.getJson();
			if (jsonObj != null) {
				responded = true;
			}
			// With a null response this line throws, the error is logged, and loaded stays empty.
			json = jsonObj.getJSONObject("content").getJSONArray("item");
			// total_records is stored on the page; when it is zero or less no venues are parsed.
			page.totalCount = jsonObj.getJSONObject("content").getInt(
					"total_records");
			if (page.totalCount > 0) {
				for (int i = 0; i < json.length(); i++) {
					Venue venue;
					String cat_id = json.getJSONObject(i).getString(
							"Category_Id");
					String categoryName = json.getJSONObject(i).getString(
							"Category_name");
					JSONArray nearbyArray = json.getJSONObject(i)
							.getJSONArray("item");
					for (int j = 0; j < nearbyArray.length(); j++) {
						venue = new Venue();
						// Only the first venue of each category is marked selected.
						if (j == 0) {
							venue.setSelected(true);
						}
						venue.setName(nearbyArray.getJSONObject(j).getString(
								"Name"));
						venue.setType(categoryName);
						venue.setCity(cat_id);
						venue.setAddress(nearbyArray.getJSONObject(j)
								.getString("Address"));
						// Longitude goes into imageUrl and latitude into zip; the distance is
						// computed from them and kept as a string. A non-numeric coordinate throws
						// and ends parsing, keeping the venues already added.
						venue.setImageUrl(nearbyArray.getJSONObject(j)
								.getString("Longitude"));
						venue.setZip(nearbyArray.getJSONObject(j).getString(
								"Latitude"));
						venue.setState(nearbyArray.getJSONObject(j).getString(
								"master_id"));
						venue.setDistance(CommonUtils.getInstance()
								.distanceToSelectedCity(
										Double.parseDouble(venue.getZip()),
										Double.parseDouble(venue.getImageUrl()))
								+ "");
						// The Global lists are appended in step for each venue, and nothing in
						// this task clears them, so they grow across pages.
						Global.eventsList.add(venue.getZip());
						Global.venuesList.add(venue.getImageUrl());
						Global.newsList.add(venue.getDistance());
						Global.headlinesList.add(venue.getName());
						Global.trendingList.add(venue.getState());
						Logger.log("SearchListingPage", "adding :" + venue.getCity());
						loaded.add(venue);
					}
				}
				Logger.log("SearchListingPage",
						"total res   =   " + loaded.size());
			} else {
				Logger.log("SearchListingPage", "No results..");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void showResults(Void r) {
		// Runs on the UI thread, so the page's listings are only changed here and in onPreExecute.
		page.listings.addAll(loaded);
		page.loadingLayout.setVisibility(View.GONE);
		page.listingList.setVisibility(View.VISIBLE);
		try {
			if (page.listings != null && page.listings.size() > 0) {
				HeaderListingAdapter listingAdapter = new HeaderListingAdapter(
						page, page.listings, page.cityName, true);
				page.listingList.setAdapter(listingAdapter);
				// Each venue in turn becomes the target and is plotted, so after the loop the
				// target title, snippet and location are those of the last listing.
				for (Venue venue : page.listings) {
					page.targetTitle = venue.getName();
					page.targetSnippet = venue.getAddress();
					page.setLocations(venue.getZip(), venue.getImageUrl());
					page.plotCurrentLocation();
				}
				// Selects the row just before previousTotal; e.g. previousTotal 20 selects
				// position 19.
				page.listingList.setSelection(page.previousTotal - 1);
				page.loading = false;
			} else {
				if (!responded) {
					page.showAlert("Check your connection and try again.");
				} else {
					page.showAlert("No data found.");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The loading state is cleared on every path, including after an exception.
		page.setLoadingState(false);
		super.onPostExecute(r);
	}

	@Override
	protected void onPostExecute(Void r) {
		showResults(r);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// With rows already shown, only the loading state is set and the list stays visible;
		// otherwise the full loading layout replaces the list.
		if (page.listings != null && page.listings.size() > 0) {
			page.setLoadingState(true);
		} else {
			page.loadingLayout.setVisibility(View.VISIBLE);
			page.listingList.setVisibility(View.GONE);
		}
		// Listings are cleared before a first page; a further page is added to those shown.
		if (page.currentPage == 1) {
			page.listings.clear();
		}
	}

}
