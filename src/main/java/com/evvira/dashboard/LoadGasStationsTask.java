/*
 * Shows a progress dialog, then in the background fetches the response's widget_array from
 * requestUrl and turns each station into an AttractionItem in activity.items. Back on the main
 * thread it hides the dialog, sets a GasStationAdapter on the station list and wires the tap
 * listener. The rows appear in the order the array gives them.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Loads the gas stations near the user, nearest first, and lists their prices; a tap on one opens
 * its details.
 */
class LoadGasStationsTask extends AsyncTask<Void, Void, Void> {
	final GasPrices activity;

	LoadGasStationsTask(GasPrices activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Cleared inside the try, before the fetch, so a failed request leaves no stations and
			// brings up the toast.
			activity.items.clear();
			activity.stations = new JsonFetcher(activity.requestUrl).fetch().getJSONObject("response").getJSONArray("widget_array");
			for (int i = 0; i < activity.stations.length(); i++) {
				// Also stored on the activity, so after the loop stationObject holds the last
				// station parsed.
				activity.stationObject = activity.stations.getJSONObject(i);
				JSONObject s = activity.stationObject;
				AttractionItem item = new AttractionItem();
				item.setId(Global.getHtmlText(s, "station_id"));
				item.setName(Global.getHtmlText(s, "station_name"));
				item.setAddress(Global.getHtmlText(s, "address"));
				item.setCity(Global.getHtmlText(s, "city"));
				item.setState(Global.getHtmlText(s, "state"));
				item.setZipCode(Global.getHtmlText(s, "zip"));
				item.setPhoneNumber(Global.getHtmlText(s, "phone"));
				item.setLatitude(Global.getHtmlText(s, "latitude"));
				item.setLongitude(Global.getHtmlText(s, "longitude"));
				item.setDistance(Global.getHtmlText(s, "distance"));
				item.setUnleadPrice(Global.getHtmlText(s, "unlead_price"));
				item.setMidgradePrice(Global.getHtmlText(s, "midg_price"));
				item.setPremiumPrice(Global.getHtmlText(s, "premium_price"));
				item.setDieselPrice(Global.getHtmlText(s, "diesel_price"));
				item.setLogoUrl(Global.getHtmlText(s, "brand_logo"));
				// The slots that GasStationAdapter reads: regular, mid-grade and premium prices
				// sit in description, subtitle and pictureUrl, the logo in imageUrl.
				item.setDescription(item.getRegularPrice());
				item.setSubtitle(item.getMidGradePrice());
				item.setPictureUrl(item.getPremiumPrice());
				item.setImageUrl(item.getLogoUrl());
				activity.items.add(item);
			}
		} catch (Exception e) {
			// A failure at any station stops the loop, and the stations before it stay in the
			// list.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		if (activity.items.size() == 0) {
			activity.showToast("No gas stations found near you.");
		}
		// The adapter and the click listener are replaced on each run, and they are set even when
		// no station was found.
		activity.stationList.setAdapter(new GasStationAdapter(activity, activity, activity.items));
		activity.stationList.setOnItemClickListener(new GasStationClickListener(activity));
	}
}
