/*
 * Loads one venue's details in the background for the Info screen, then starts loading its
 * reviews. Before the fetch it shows the progress view and hides the content. On the worker thread
 * it reads coordinates from the launching intent and requests the venue by its Mcw_Master_Id. It
 * copies the first returned item into a string map stored as row 0 of the activity's venueRows.
 * Back on the UI thread it hides progress and copies a few of those values into activity fields.
 * It then posts the screen update, or shows an alert when no row exists, and always launches
 * ReviewsLoadTask.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import java.util.HashMap;

import org.json.JSONObject;

class VenueDetailTask extends AsyncTask<Void, Void, Void> {

	final Info activity;

	VenueDetailTask(Info activity) {
		this.activity = activity;
	}

	
	/**
	 * Runs on the UI thread before the fetch starts, so the spinner is visible for the whole load.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressView.setVisibility(View.VISIBLE);
		activity.contentView.setVisibility(View.GONE);
	}

	/**
	 * Runs on the worker thread and writes its results directly into the activity's fields. It
	 * always returns null. Any exception ends the load early, and the catch at the end swallows
	 * it.
	 */
	protected Void loadVenue(Void... args) {
		try {
			// Each coordinate is parsed in its own try, so a bad Latitude does not stop Longitude
			// from being read. A value that cannot be parsed leaves the field as it was.
			try {
				activity.latitudeValue = Float.parseFloat(activity.getIntent().getStringExtra("Latitude"));
			} catch (NumberFormatException exc) {
			}
			try {
				activity
						.longitudeValue = Float.parseFloat(activity.getIntent().getStringExtra("Longitude"));
			} catch (NumberFormatException exc) {
			}

			// The request is keyed by the Mcw_Master_Id intent extra. It also carries device, app,
			// city and user values, while time and fb_id are sent empty.
			String encodedUrl = "http://api.venues.example/venue/get_item_by_venue_id.php?format=json&api_key="
					+ "YOUR_API_KEY"
					+ "&mcw_id="
					+ activity.getIntent()
							.getStringExtra("Mcw_Master_Id")
					+ "&time="
					+ "&device_id="
					+ activity.deviceId
					+ "&app_name="
					+ Global.appName
					+ "&app_version="
					+ Global.appVersion
					+ "&DeviceType="
					+ Global.deviceModel
					+ "&city_name="
					+ Global.cityName
					+ "&AccessToken="
					
					+ activity.accessToken
					+ "&fb_id="
					+ "&user_id="
					+ activity.userId
					+ "&api_key=" + "YOUR_API_KEY" + "";
					
			JsonFetcher reader = new JsonFetcher(encodedUrl);
			JSONObject json = reader.fetch();

			// The reply must contain content.item as an array. A missing key throws, which skips
			// everything below, so no row is added.
			activity.venues = json.getJSONObject("content").getJSONArray(
					"item");
			// Earlier rows are cleared first, so after a successful load venueRows holds only this
			// venue.
			if (activity.venueRows != null) {
				activity.venueRows.clear();
			}
			// Only the first item is used. An empty array makes getJSONObject(0) throw, leaving
			// venueRows empty.
			activity.venueJson = activity.venues.getJSONObject(0);
			HashMap<String, String> values = new HashMap<String, String>();
			// mlId is kept on the activity as well as in the map.
			activity.mlId = Global.getHtmlText(activity.venueJson,
					"Ml_Id");
			values.put("Ml_Id", Global.getHtmlText(activity.venueJson,
					"Ml_Id"));
			values.put("Category", Global.getHtmlText(activity.venueJson,
					"Category"));
			values.put("Mcw_Master_Id", Global.getHtmlText(activity.venueJson,
					"Mcw_Master_Id"));
			values.put("share_id", Global.getHtmlText(activity.venueJson,
					"share_id"));
			values.put("Name", Global.getHtmlText(activity.venueJson,
					"Name"));
			values.put("Address", Global.getHtmlText(activity.venueJson,
					"Address"));
			values.put("Hint_Address", Global.getHtmlText(activity.venueJson,
					"Hint_Address"));
			values.put("ZipCode", Global.getHtmlText(activity.venueJson,
					"ZipCode"));
			values.put("Latitude", Global.getHtmlText(activity.venueJson,
					"Latitude"));
			values.put("Longitude", Global.getHtmlText(activity.venueJson,
					"Longitude"));
			values.put("Price_Range", Global.getHtmlText(activity.venueJson,
					"Price_Range"));
			values.put("Phone", Global.getHtmlText(activity.venueJson,
					"Phone"));
			values.put("Image_link", Global.getHtmlText(activity.venueJson,
					"Image_link"));
			values.put("Ratings", Global.getHtmlText(activity.venueJson,
					"Ratings"));
			values.put("Wifi", Global.getHtmlText(activity.venueJson,
					"Wifi"));
			values.put("Happy_Hours", Global.getHtmlText(activity.venueJson,
					"Happy_Hours"));
			values.put("Deal_Title", Global.getHtmlText(activity.venueJson,
					"Deal_Title"));
			values.put("Deal_Id", Global.getHtmlText(activity.venueJson,
					"Deal_Id"));
			values.put("Deal_feed_source", Global.getHtmlText(
					activity.venueJson, "Deal_feed_source"));
			values.put("Deal_image_url", Global.getHtmlText(activity.venueJson,
					"Deal_image_url"));
			values.put("extensive_description", Global.getHtmlText(
					activity.venueJson, "extensive_description"));
			values.put("Deal_feed_logourl", Global.getHtmlText(
					activity.venueJson, "Deal_feed_logourl"));
			values.put("Parking", Global.getHtmlText(activity.venueJson,
					"Parking"));

			values.put("Image_count", Global.getHtmlText(activity.venueJson,
					"Image_count"));
			values.put("Serves_Alcohol", Global.getHtmlText(
					activity.venueJson, "Serves_Alcohol"));
			values.put("Reserve_Table_Url", Global.getHtmlText(
					activity.venueJson, "Reserve_Table_Url"));
			values.put("website", Global.getHtmlText(
					activity.venueJson, "website"));
			values.put("favourite_flag", Global.getHtmlText(
					activity.venueJson, "favourite_flag"));
			System.out.println("nmsndmnsd : "+Global.getHtmlText(
					activity.venueJson, "favourite_flag"));
			// The favourite flag is also stored on the activity so it can be read without the map.
			activity.favouriteFlag = Global.getHtmlText(
					activity.venueJson, "favourite_flag");
			values.put("attire", Global.getHtmlText(
					activity.venueJson, "attire"));
			values.put("Why_Type", Global.getHtmlText(
					activity.venueJson, "Why_Type"));
			values.put("Why", Global.getHtmlText(
					activity.venueJson, "Why"));
			values.put("category_id", Global.getHtmlText(
					activity.venueJson, "category_id"));
			values.put("why_logo_url", Global.getHtmlText(
					activity.venueJson, "why_logo_url"));
			values.put("open_hours", Global.getHtmlText(
					activity.venueJson, "open_hours"));
			values.put("menu_flag", Global.getHtmlText(
					activity.venueJson, "menu_flag"));
			values.put("Accepted_credit_cards", Global.getHtmlText(
					activity.venueJson, "Accepted_credit_cards"));
			values.put("Nearest_Transit", Global.getHtmlText(
					activity.venueJson, "Nearest_Transit"));
			values.put("Transit_Type", Global.getHtmlText(
					activity.venueJson, "Transit_Type"));
			values.put("Fb_Url", Global.getHtmlText(activity.venueJson,
					"Fb_Url"));
			values.put("Fsq_Url", Global.getHtmlText(activity.venueJson,
					"Fsq_Url"));
			values.put("List_Link", Global.getHtmlText(activity.venueJson,
					"List_Link"));
			values.put("Article", Global.getHtmlText(activity.venueJson,
					"Article"));
			values.put("noteable_logo", Global.getHtmlText(activity.venueJson,
					"noteable_logo"));
			values.put("Source", Global.getHtmlText(activity.venueJson,
					"Source"));
			values.put("Review_Url", Global.getHtmlText(activity.venueJson,
					"Review_Url"));
			values.put("mcwperks_flag", Global.getHtmlText(
					activity.venueJson, "mcwperks_flag"));
			values.put("mcwperks_logo", Global.getHtmlText(
					activity.venueJson, "mcwperks_logo"));
			values.put("menu_link", Global.getHtmlText(
					activity.venueJson, "menu_link"));
			values.put("Review_Source", Global.getHtmlText(
					activity.venueJson, "Review_Source"));

			values.put("notable", Global.getHtmlText(activity.venueJson,
					"notable"));



			// This map becomes row 0, which onVenueLoaded reads back.
			activity.venueRows.add(values);

		} catch (Exception exc) {

			exc.printStackTrace();
		}

		return null;
	}

	/**
	 * Called on the UI thread after loadVenue returns.
	 */
	protected void onVenueLoaded(Void result) {

		// A failure while hiding progress is ignored, so the details and reviews still load.
		try {
			activity.hideProgress();
		} catch (Exception e) {
		}

		try {
			
			System.out.println("list in ndetail page-->" + activity.venueRows);

			// If loadVenue added no row, get(0) throws and the catch below shows "No data found."
			// For example, an empty content.item array leaves venueRows empty, so the alert
			// appears and updateRunnable is not posted.
			activity.venueName = activity.venueRows.get(0).get(
					"Name");

			activity.address = activity.venueRows.get(0).get(
					"Address");

			activity.website = activity.venueRows.get(0).get(
					"website");
			activity.phone = activity.venueRows.get(0).get(
					"Phone");
			activity.city = activity.venueRows.get(0).get(
					"City");
			activity.zipCode = activity.venueRows.get(0).get(
					"ZipCode");

			// Only refresh the screen when the details were read
			try {
				// Posting through the handler queues the screen refresh rather than running it
				// inline.
				activity.handler.post(activity.updateRunnable);
			} catch (Exception e) {
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			// no details came (no answer, or none for this venue)
			activity.showAlert("No data found.");
		}

		// The reviews request is sent whether or not the details were read. It passes userId in
		// both fb_id and user_id.
		String encodedUrl = "http://api.venues.example//venue/get_venue_reviews.php?&format=json&app_name="
				+ Global.appName
				+ "&app_version="
				+ Global.appVersion
				+ "&DeviceType="
				+ Global.deviceModel
				+ "&AccessToken="
				+ activity.accessToken
				+ "&fb_id="
				+ activity.userId
				+ "&user_id="
				+ activity.userId
				+ "&api_key=" + "YOUR_API_KEY" + "&mcw_id="
				+ activity.getIntent().getStringExtra("Mcw_Master_Id");
		// The reviews fetch runs as its own task, taking the URL as its execute argument.
		ReviewsLoadTask loadTask = new ReviewsLoadTask(activity);
		loadTask.execute(encodedUrl);

		super.onPostExecute(result);
	}

	/**
	 * The framework calls this on the worker thread, and all the work is in loadVenue.
	 */
	@Override
	protected Void doInBackground(Void... args) {
		return loadVenue(args);
	}

	/**
	 * The framework calls this on the UI thread once loadVenue finishes. The result passed on is
	 * always null.
	 */
	@Override
	protected void onPostExecute(Void result) {
		onVenueLoaded(result);
	}
}
