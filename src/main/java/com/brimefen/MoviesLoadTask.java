/*
 * Fetches a JSON document of show dates and times off the UI thread and fills the page's date,
 * label and time lists from it. The fetch is a JsonFetcher built from the page's footerText, and
 * onPostExecute hands the result to parseMovies. parseMovies then walks response.movies, building
 * one AttractionItem per entry, and calls showCuisineOptions. Any exception during parsing,
 * including a null result, shows a toast instead.
 */
package com.brimefen;

import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

public class MoviesLoadTask extends AsyncTask<Void, Void, JSONObject> {
	
	final DetailsPage3 page;
	
	public MoviesLoadTask(DetailsPage3 detailsPage3) {
		this.page = detailsPage3;
	}

	@Override
	protected JSONObject doInBackground(Void... args) {

		return this.fetchMovies(args);

	}

	protected JSONObject fetchMovies(Void... args) {

		return new JsonFetcher(page.footerText).getJson();

	}

	protected void parseMovies(JSONObject json) {

		try {

			JSONObject theaters_obj = json
					.getJSONObject("response");

			JSONArray theaters = theaters_obj
					.getJSONArray("movies");

			for (int i = 0; i < theaters.length(); i++) {

				AttractionItem item = new AttractionItem();

				JSONObject theater = (JSONObject) theaters.get(i);

				// The id keeps the raw yyyy-MM-dd string, while the key below gets the display
				// label.
				item.setId(Global.getHtmlText(theater, "date"));
				
				String givenDateString = Global.getHtmlText(theater, "date");
	    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    		// Both formatters use UTC, so the parsed midnight formats back to the same
	    		// calendar day whatever the device zone.
	    		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
	    		
	    		
	    		SimpleDateFormat formatter = null;
	    		Date mDate = null;
	    		String formattedDate = "";
	    		
	    		formatter = new SimpleDateFormat("EEE.MMM.dd");
	    		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
	            
	            mDate = sdf.parse(givenDateString);
	    		
	            formattedDate = formatter.format(mDate);
	           
	    		item.setKey(formattedDate);
				
				JSONArray timings = theater.getJSONArray("show_time");

				ArrayList<String> timings_numeric = new ArrayList<String>();
				ArrayList<String> timings_literal = new ArrayList<String>();

				for (int t = 0; t < timings.length(); t++) {

					JSONObject timing = (JSONObject) timings.get(t);
					
					timings_numeric.add(Global.getHtmlText(timing, "time"));
					
					String numeric = Global.getHtmlText(timing, "time");
					String[] time_p=numeric.split(":");
					
					int h=Integer.parseInt(time_p[0]);
					
					// Hours 12 to 23 become PM labels: 13:30 gives 13%12=1, so "1:30 PM", and 12
					// gives 0, then 12, so "12:30 PM". Smaller hours keep the raw text, so "09:05"
					// becomes "09:05 AM".
					if(h>11)
					{
						h=h%12;

						h=h==0?12:h;
						
						timings_literal.add(h+":"+time_p[1]+" PM");
					
					}
					else
					{
						timings_literal.add(Global.getHtmlText(timing, "time")+" AM");
					}
				

				}

				// All three page lists gain one entry per movie in the same order, so one index
				// matches across them.
				page.dateList.add(item.getId());
				page.dateLabels.add(item.getKey());
				
				item.setTimeList(timings_numeric);
				item.setTimeLabels(timings_literal);
				
				page.timeList.add(item);

			}

			page.showCuisineOptions();

		} catch (Exception e) {
			e.printStackTrace();
			page.showToast("No data found.");

		}

		super.onPostExecute(json);

	}

	protected void onPreExecute() {

		super.onPreExecute();

	}

	@Override
	protected void onPostExecute(JSONObject json) {

		this.parseMovies(json);

	}

}
