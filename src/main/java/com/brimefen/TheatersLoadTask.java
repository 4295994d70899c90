/*
 * Loads the theaters showing one movie and fills the details page with them. The reply's theater
 * list becomes AttractionItem rows in page.movieItems, which are shown through a
 * ShowtimesListAdapter. The first theater that sells tickets while page.isAvailable is still true
 * sets the show-times URL in footerText and starts MoviesLoadTask; if no theater sells tickets,
 * the ticket button is disabled. The header then shows the name, street and distance of the list's
 * first row.
 */
package com.brimefen;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.ShowtimesListAdapter;

class TheatersLoadTask extends AsyncTask<Void, Void, JSONObject> {
	
	final DetailsPage3 page;

	TheatersLoadTask(DetailsPage3 detailsPage3) {
		this.page = detailsPage3;
	}

	@Override
	protected JSONObject doInBackground(Void... args) {

		return this.fetchTheaters(args);

	}

	protected JSONObject fetchTheaters(Void... args) {

		JsonFetcher jParser = new JsonFetcher(
				"http://api.metroguide.example/movies/theatres_list_for_movies.php?format=json&api_key=YOUR_API_KEY"
						+ "&city=" + Global.cityName
						+ "&latitude=" + Global.latitude + "&longitude="
						+ Global.longitude + "&movie_id=" + page.movieId
						+ "&device_id=" + page.deviceId + "&app_name="
						+ Global.appName + "&app_version=" + Global.appVersion+"&DeviceType=iPhoneSimulator&city="
						+ Global.cityName);

		return jParser.getJson();

	}

	protected void parseTheaters(JSONObject json) {

		try {
			page.hideProgress();
		}
		catch (Exception e) {
			
		}

		try {

			// The reply nests the list as response, then theartes_array, then theaters_list. A
			// null reply or a missing key throws here and skips the whole list, which leaves the
			// adapter and the ticket button untouched.
			JSONObject theaters_obj = json
					.getJSONObject("response");

			JSONObject theaters_arr = theaters_obj
					.getJSONObject("theartes_array");

			JSONArray theaters = theaters_arr
					.getJSONArray("theaters_list");

			for (int i = 0; i < theaters.length(); i++) {

				AttractionItem item = new AttractionItem();

				JSONObject theater = (JSONObject) theaters.get(i);

				item.setId(Global.getHtmlText(theater, "movie_id"));
				item.setKey(Global.getHtmlText(theater, "house_id"));
				item.setTitle(Global.getHtmlText(theater, "movie_name"));
				item.setName(Global.getHtmlText(theater, "name"));
				item.setInfo(Global.getHtmlText(theater, "street"));
				item.setDistance(Global.getHtmlText(theater, "distance"));

				// Any letter case of "true" enables the row, for example "TRUE"; any other value
				// disables it.
				if (Global.getHtmlText(theater, "ticketing")
						.equalsIgnoreCase("True")) {

					item.setEnabled(true);

				} else {

					item.setEnabled(false);

				}

				// the first theater that sells tickets provides the show times
				if (item.isEnabled() && page.isAvailable == true) {

					// Clearing the flag stops later ticketing rows from starting another
					// show-times load. footerText is set before MoviesLoadTask starts.
					page.isAvailable = false;

					page.footerText = "http://api.metroguide.example/movies/movies_show_times.php?format=json&movie_id="
							+ item.getId()
							+ "&house_id="
							+ item.getKey()
							+ "&city="
							+ Global.cityName
							+ "&api_key=YOUR_API_KEY"
							+ "&device_id="
							+ page.deviceId
							+ "&app_name="
							+ Global.appName
							+ "&app_version="
							+ Global.appVersion
							+ "&DeviceType="
							+ Global.deviceModel
							+ "&AccessToken="
							+ page.token
							+ "&user_id=" + page.userId;
					new MoviesLoadTask(page).execute();

					page.selectedIndex=i;
					
				}

				page.movieItems.add(item);

			}

			// A flag that is still true means no row sold tickets, so the ticket button is made
			// unclickable.
			if (page.isAvailable == true) {

				page.ticketButton.setEnabled(false);
				page.ticketButton
						.setClickable(false);

			}

			ShowtimesListAdapter builder = new ShowtimesListAdapter(
					page,
					page.movieItems, page.themeColor,
					page.ratingSummary, page.deviceId,
					page.token, page.userId);
			
			page.movieList.setAdapter(builder);

			
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}

		try {
			
			
			// Rows are appended here without clearing the list first, so index 0 is the first row
			// ever added and not necessarily the selected one.
			page.whereWhenTitleText.setText(page.movieItems.get(0).getName()+", "+page.movieItems.get(0).getInfo());
			
			// The distance keeps its first five characters: "1.23456" gives ":  1.234 mi". A
			// shorter string throws, which leaves the earlier distance text in place while the
			// title above is already set.
			page.distanceText.setText(":  "+page.movieItems.get(0).getDistance().subSequence(0, 5)+" mi");
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}

		super.onPostExecute(json);

	}

	protected void onPreExecute() {

		page.showProgress("Loading");

		super.onPreExecute();

	}

	@Override
	protected void onPostExecute(JSONObject json) {

		this.parseTheaters(json);

	}

}
