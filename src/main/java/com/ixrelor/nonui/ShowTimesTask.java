package com.ixrelor.nonui;

import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches show times off the UI thread, then fills the adapter's date and time lists on the UI
 * thread.
 */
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
		JSONObject jo = jf.fetch();
		return jo;
	}

	/**
	 * A null or malformed response throws inside the try, and the stack trace is printed. Any
	 * dates parsed before the failure stay in the lists.
	 */
	protected void parseShowTimes(JSONObject jo) 
	{
		try 
		{
			JSONArray ja = jo.getJSONObject("response").getJSONArray("movies");
			for (int i = 0; i < ja.length(); i++) 
			{
				AttractionItem ai1 = new AttractionItem();
				JSONObject jobj1 = (JSONObject) ja.get(i);
				// The title holds the raw yyyy-MM-dd date and the phone holds its display form,
				// e.g. "Fri.Mar.07".
				ai1.setTitle(Global.getHtmlText(jobj1, "date"));
			
				// reformat date
				String date = Global.getHtmlText(jobj1, "date");
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
				// Both formats use UTC so the parsed day cannot shift across the local time zone.
				sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));

				SimpleDateFormat sdf2 = new SimpleDateFormat("EEE.MMM.dd");
				sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
				ai1.setPhone(sdf2.format(sdf1.parse(date)));
			
				// end of reformat date
				JSONArray jsarr = jobj1.getJSONArray("show_time");
				ArrayList<String> cons = new ArrayList<String>();
				ArrayList<String> dis = new ArrayList<String>();
				for (int j = 0; j < jsarr.length(); j++) 
				{
					JSONObject shjo1 = (JSONObject) jsarr.get(j);
					cons.add(Global.getHtmlText(shjo1, "time"));
					String[] partValues = Global.getHtmlText(shjo1, "time").split(":");
					// Hours 12 to 23 become PM: 12 % 12 is 0 and is shown as 12, and 15 becomes 3.
					// Hours below 12, including 00, keep the raw text with " AM" added.
					if (Integer.parseInt(partValues[0]) > 11) 
					{
						int x = Integer.parseInt(partValues[0]) % 12;
						x = (x == 0) ? 12 : x;
						dis.add(x + ":" + partValues[1] + " PM");
					} 
					else 
					{
						dis.add(Global.getHtmlText(shjo1, "time") + " AM");
					}
				}
				// dates, dateLabels and dateItems receive one entry per date in the
				// same order, so one position indexes all three.
				theatreAdapter.dates.add(ai1.getTitle());
				theatreAdapter.dateLabels.add(ai1.getPhone());
				ai1.setTimeList(cons);
				ai1.setDisplayTimeList(dis);
				theatreAdapter.dateItems.add(ai1);
			}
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
