/*
 * Loads hourly weather entries for WeatherActivity. In the background it fetches hourlyUrl, reads
 * content.item and appends one AttractionItem per entry, built from its sky, icon, temparture and
 * date fields, to hourlyItems. On the UI thread it binds an HourlyWeatherAdapter with the
 * activity's temperature unit. If there are no items, it clears the list and shows an alert that
 * tells an empty reply apart from no reply.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

class WeatherListLoadTask extends AsyncTask<Void, Void, Void> {
	final WeatherActivity activity;
	/**
	 * Set as soon as any JSON object comes back, before parsing. A reply with an unexpected shape
	 * therefore still counts as a response.
	 */
	boolean hasResponse = false;

	WeatherListLoadTask(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadWeatherItems(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showWeatherList(result);
	}

	protected Void loadWeatherItems(Void... noparam) {

		try {
			System.out.println("=MCW url_future=>"+activity.hourlyUrl);	
			JsonFetcher weatherFetcher = new JsonFetcher(activity.hourlyUrl);
			JSONObject response = weatherFetcher.fetch();

			// If fetch returns null, the next line throws and the empty catch leaves hasResponse
			// false, which leads to the connection message.
			if(response!=null)
				this.hasResponse = true;

			JSONObject object = response.getJSONObject("content");
			JSONArray indices = object.getJSONArray("item");

			System.out.println("=MCW itemArray=>"+indices+"=size=>"+indices.length());	
			// itemCount records the reply's full count even if parsing stops part way.
			activity.itemCount = indices.length();
			for (int i = 0; i < indices.length(); i++) {
				JSONObject item = (JSONObject) indices.get(i);

				AttractionItem weatherItem = new AttractionItem();

				System.out.println("=MCW icon=>"+Global.getHtmlText(item, "icon"));	
				weatherItem.setHeader(Global.getHtmlText(item, "sky"));
				weatherItem.setTitle(Global.getHtmlText(item, "icon"));
				weatherItem.setValue(Global.getHtmlText(item, "temparture"));
				weatherItem.setDetail(Global.getHtmlText(item, "date"));

				System.out.println("=MCW temparture==>>"+Global.getHtmlText(item, "temparture")); 
				// Items are appended rather than replaced, so hourlyItems keeps whatever it held
				// before this run.
				activity.hourlyItems.add(weatherItem);
			}
		} catch (Exception e) {
		}

		return null;
	}

	protected void showWeatherList(Void noparam) {
		try {
			System.out.println("MCW weatherList size->"+activity.hourlyItems.size());
			// Any items, including ones left from an earlier run, are enough to bind the adapter.
			if (activity.hourlyItems != null && activity.hourlyItems.size() > 0) {
				HourlyWeatherAdapter weatherAdapter = new HourlyWeatherAdapter(activity, activity.hourlyItems, activity.temperatureUnit);
				activity.hourlyList.setAdapter(weatherAdapter);			
			} else {
				// Removing the adapter empties the on-screen list before the alert appears.
				activity.hourlyList.setAdapter(null);
				// Example: a reply whose content.item is empty gives "No data found.", while a
				// fetch that returns null gives the connection message.
				if (hasResponse) {
					activity.showAlert("No data found.");
				} else {
					activity.showAlert("Check your connection and try again.");
				}
			}
		} catch (Exception e) {
		}
		super.onPostExecute(noparam);
	}
}
