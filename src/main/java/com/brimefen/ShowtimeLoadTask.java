/*
 * Fetches one movie's showtimes off the main thread and turns each date in the reply into an entry
 * of the adapter's three parallel lists, then refreshes the date list. doInBackground reads
 * adapter.showUrl, so that field must be set before execute; onPostExecute then parses on the UI
 * thread.
 */
package com.brimefen;

import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

@SuppressWarnings("unchecked")
class ShowtimeLoadTask extends AsyncTask{

	final ShowtimeAdapter adapter;

	ShowtimeLoadTask(ShowtimeAdapter adapter) {
		super();
		this.adapter=adapter;
	}

	protected JSONObject fetchShowtimes( Void... params ) {

		return new JsonFetcher(adapter.showUrl).fetch();
	}

	protected void parseShowtimes( JSONObject json ) {

		JSONArray movies=null;
		AttractionItem item=null;
		// A null reply or any parse error is caught and printed; dates added before the failure
		// stay in the lists.
		try{
			JSONObject response=json.getJSONObject("response");

			movies=response.getJSONArray("movies");

			for (int i = 0; i < movies.length(); i++) {
				item=new AttractionItem();

				JSONObject obj= (JSONObject) movies.get(i);

				item.setId(Global.getHtmlText(obj, "date"));

				String strDate=Global.getHtmlText(obj, "date");
				// Parsing and formatting both use UTC, so the weekday and day label match the
				// given date in any device time zone.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				Date date = simpleDateFormat.parse(strDate);
				simpleDateFormat = new SimpleDateFormat("EEE.MMM.dd");
				simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				// The label, made of weekday, month and day joined by dots, is stored through
				// setHouseId and read back for dateLabels.
				item.setHouseId(simpleDateFormat.format(date));

				JSONArray subArray=obj.getJSONArray("show_time");

				List times=new ArrayList();
				List timeLabels=new ArrayList();
				for (int j = 0; j < subArray.length(); j++) {
					JSONObject object= (JSONObject) subArray.get(j);
					times.add(Global.getHtmlText(object,"time"));
					// 24-hour times are shown in 12-hour form
					String timeTemp[]=Global.getHtmlText(object,"time").split(":");
					// For example, 13:45 gives 1:45 PM; 12:05 gives 0, which becomes 12, so 12:05
					// PM; and 09:30 stays 09:30 AM.
					if(Integer.parseInt(timeTemp[0])>11){
						int h=Integer.parseInt(timeTemp[0])%12;
						if(h==0)
							h=12;
						timeLabels.add(""+h +":"+ timeTemp[1]+" PM");
					}
					else
						timeLabels.add(""+Global.getHtmlText(object,"time")+" AM");
				}
				// One add to each list per date keeps dateValues, dateLabels and dateShows aligned
				// by index.
				adapter.dateValues.add(item.getMovieId());
				adapter.dateLabels.add(item.getHouseId());

				item.setShowTimes(times);

				item.setShowTimeLabels(timeLabels);
				adapter.dateShows.add(item);

			}
			adapter.populateDateList();
		}

		catch(Exception e){
			e.printStackTrace();
		}
		
		super.onPostExecute(json);
	}

	@Override
	protected Object doInBackground( Object[] params ) {
		return fetchShowtimes((Void[]) params);
	}

	@Override
	protected void onPostExecute( Object json ) {
		parseShowtimes((JSONObject) json);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
