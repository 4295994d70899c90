/*
 * Loads the movie list for one theater off the main thread and shows it. onPreExecute shows a
 * progress indicator; doInBackground fetches JSON from an address built from global location and
 * device data plus the theater's house id. parseMovies runs on the UI thread: it hides the
 * indicator, adds one AttractionItem per movie to theater.rowItems and sets a new ShowtimeAdapter
 * on detailsList.
 */
package com.brimefen;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

@SuppressWarnings("unchecked")
class TheaterShowListTask extends AsyncTask{

	final TheaterDetailsPage theater;

	TheaterShowListTask(TheaterDetailsPage theater) {
		super();
		this.theater=theater;
	}

	protected JSONObject fetchMovies( Void... params ) {
		String listUrl="http://prod.listings.example/movies/theatres_show_times.php?format=json&api_key=YOUR_API_KEY&city="+Global.cityName+"&latitude="+Global.latitude+"&longitude="+Global.longitude+"&house_id="+theater.houseId+"&device_id="+theater.deviceId+"&app_name="+Global.appName+"&app_version="+Global.appVersion+"&DeviceType="+Global.deviceModel;
		
		return new JsonFetcher(listUrl).fetch();
		
	}

	protected void parseMovies( JSONObject json ) {
		// The indicator is hidden first, in its own try, so a failure here does not stop parsing.
		try {
			theater.hideProgress();
		} catch (Exception e) {
		}
		try {
			JSONArray movies=null;
			System.out.println("cancel loading");
			// A null reply or a missing key throws, the exception is printed, and no adapter is
			// set.
			JSONObject response=json.getJSONObject("response");

			movies=response.getJSONArray("movies");

			for (int i = 0; i < movies.length(); i++) {
				AttractionItem item=new AttractionItem();
				JSONObject obj= (JSONObject) movies.get(i);

				item.setId(Global.getHtmlText(obj, "movie_id"));
				item.setHouseId(theater.houseId);
				item.setMovieName(Global.getHtmlText(obj, "movies_name"));
				
				item.setRatingRuntime(Global.getHtmlText(obj, "rating")+"    "+Global.getHtmlText(obj, "runtime"));
				// Street and address both come from the theater's details JSON, so they are the
				// same on every row.
				item.setStreet(Global.getHtmlText(theater.detailsJson, "street"));
				item.setAddress(Global.getHtmlText(theater.detailsJson, "street"));
				// Only the text True, in any letter case, enables ticketing and so the buy button.
				item.setTicketing(Global.getHtmlText(obj, "ticketing").equalsIgnoreCase("True")?true:false);
				
				theater.rowItems.add(item);
			}
			// defaultDistance fills the adapter's showTime argument.
			ShowtimeAdapter adapter =new ShowtimeAdapter(theater,theater,theater.rowItems,theater.TAG,theater.defaultDistance,theater.deviceId,theater.token,theater.userId);
			theater.detailsList.setAdapter(adapter);	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onPostExecute(json);
	}

	@Override
	protected Object doInBackground( Object[] params ) {
		return fetchMovies((Void[]) params);
	}

	@Override
	protected void onPostExecute( Object json ) {

		parseMovies((JSONObject) json);
	}

	@Override
	protected void onPreExecute() {
		theater.showProgress("Loading");
		super.onPreExecute();
	}
}
