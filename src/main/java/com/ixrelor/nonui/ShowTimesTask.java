/*
 * Fetches the showtimes feed from the adapter's showTimesUrl on a background thread. Back on the
 * UI thread, it turns each entry of response.movies into an AttractionItem and appends it to the
 * adapter's date lists. Each item carries the raw date in title, a display label in phone, and
 * parallel lists of raw and AM or PM times. populateDateList is called only after every entry
 * parses.
 */
package com.ixrelor.nonui;

import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

class ShowTimesTask extends AsyncTask<Void, Void,JSONObject>
{
	final ShowtimesListAdapter theatreAdapter;

	ShowTimesTask(ShowtimesListAdapter theatreAdapter) 
	{
		super();
		this.theatreAdapter = theatreAdapter;
	}
	
	protected JSONObject fetchShowTimes(Void... params) 
	{
		JsonFetcher jf = new JsonFetcher(theatreAdapter.showTimesUrl);
		return jf.fetch();
	}

	protected void parseShowTimes(JSONObject jo) 
	{
		try 
		{
			JSONArray ja = jo.getJSONObject("response").getJSONArray("movies");
			for (int i = 0; i < ja.length(); i++) 
			{
				AttractionItem item = new AttractionItem();
				JSONObject dateJson = (JSONObject) ja.get(i);
				// The raw yyyy-MM-dd text goes into title, and CuisineItemClickListener later
				// splits it on dashes.
				item.setTitle(Global.getHtmlText(dateJson, "date"));
			
				// reformat date
				String date = Global.getHtmlText(dateJson, "date");
				// Both formats use UTC, so parsing and formatting cannot shift the day. The label
				// follows the pattern EEE.MMM.dd, with names in the default locale.
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
				sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));

				SimpleDateFormat sdf2 = new SimpleDateFormat("EEE.MMM.dd");
				sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
				item.setPhone(sdf2.format(sdf1.parse(date)));
			
				// end of reformat date
				JSONArray jsarr = dateJson.getJSONArray("show_time");
				ArrayList<String> times = new ArrayList<String>();
				ArrayList<String> displayTimes = new ArrayList<String>();
				for (int j = 0; j < jsarr.length(); j++) 
				{
					JSONObject timeJson = (JSONObject) jsarr.get(j);
					times.add(Global.getHtmlText(timeJson, "time"));
					String[] partValues = Global.getHtmlText(timeJson, "time").split(":");
					// Hours above 11 become 12-hour PM labels: 13:45 gives 1:45 PM, and 12:05
					// gives 12:05 PM because 12 % 12 is 0 and is mapped to 12. Earlier hours keep
					// their text unchanged: 09:30 becomes 09:30 AM and 00:15 becomes 00:15 AM.
					if (Integer.parseInt(partValues[0]) > 11) 
					{
						int x = Integer.parseInt(partValues[0]) % 12;
						x = (x == 0) ? 12 : x;
						displayTimes.add(x + ":" + partValues[1] + " PM");
					} 
					else 
					{
						displayTimes.add(Global.getHtmlText(timeJson, "time") + " AM");
					}
				}
				// dates, dateLabels and dateItems receive one entry per date in the
				// same order, so one position indexes all three.
				theatreAdapter.dates.add(item.getTitle());
				theatreAdapter.dateLabels.add(item.getPhone());
				item.setTimeList(times);
				item.setDisplayTimeList(displayTimes);
				theatreAdapter.dateItems.add(item);
			}
			// An exception anywhere above, including a null result from the fetch, skips this
			// call, but items appended before the failure stay in the adapter's lists.
			theatreAdapter.populateDateList();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		super.onPostExecute(jo);
	}

	@Override
	protected JSONObject doInBackground(Void... params) 
	{
		// Calls method fetchShowTimes(Void... params)
		return fetchShowTimes(params);
	}

	@Override
	protected void onPostExecute(JSONObject result) 
	{
		// Calls method parseShowTimes(JSONObject result)
		parseShowTimes(result);
	}

	@Override
	protected void onPreExecute() 
	{
		// Just calls base onPreExecute
		super.onPreExecute();
	}
}
