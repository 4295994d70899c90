/*
 * Loads a page of trips for DetailMeList in the background. onPreExecute replaces any open
 * progress dialog on the activity with a new one, and doInBackground fetches JSON from the given
 * URL and turns each trip under content.trip into a string map. onPostExecute dismisses the
 * dialog, then shows dialog 2 when nothing was parsed, or passes the maps to showList and updates
 * paging. Paging limits from content's "@attributes" are kept in fields between the background and
 * UI steps.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ixrelor.nonui.JsonFetcher;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class TripListLoader extends AsyncTask {
    final DetailMeList activity;
	ArrayList trips = new ArrayList();
	String endLimit,totalRecords,startLimit;
    TripListLoader(DetailMeList realactivity) {
        activity = realactivity;
    }
	
	@Override
	protected void onPreExecute() {
		// Dismissing first keeps a single progress dialog on screen when loads overlap, for
		// example after repeated load-more taps.
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		activity.progressDialog = null;
		activity.progressDialog = new ProgressDialog(activity); 
		activity.progressDialog.setMessage("Loading ...");
		activity.progressDialog.show();
	}
	 
	@Override
	protected Boolean doInBackground(Object... args) {
		return fetchTrips((String[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		
		showTrips((Boolean) result);
		
	}
	
	/**
	 * Fetches the trip list from the server
	 * 
	 * @param urlAddresses
	 * @return always true
	 */
	protected Boolean fetchTrips(String... urlAddresses) {
		JSONObject json;
		try {
			json = new JsonFetcher(urlAddresses[0]).getJSON();
		
			JSONObject contentObject = json.getJSONObject("content");
			
			endLimit = contentObject.getJSONObject("@attributes").getString("end_limit").toString();
			totalRecords = contentObject.getJSONObject("@attributes").getString("total_records").toString();			
			startLimit = contentObject.getJSONObject("@attributes").getString("start_limit").toString();
					
			JSONArray jArray = contentObject.optJSONArray("trip");
			JSONObject singleObject = contentObject.optJSONObject("trip");
			
			if(jArray != null){			
			JSONArray tripArray = contentObject.getJSONArray("trip");
				
				
				HashMap map = new HashMap();
				for (int i = 0; i < tripArray.length(); i++) {
					System.out.println(" b4 is null condition"+!tripArray.getJSONObject(i).isNull("trip_name"));
					// Entries with a null trip_name are skipped. Every other entry needs all six
					// keys read below, or getString throws and parsing stops at that entry.
					if (!tripArray.getJSONObject(i).isNull("trip_name")) {
						System.out.println(" is null condition"+ tripArray.getJSONObject(i).getString("trip_name").toString());					
						String tripName = tripArray.getJSONObject(i).getString("trip_name").toString();
						String tripId = tripArray.getJSONObject(i).getString("mcw_unique_trip_id").toString();
			
						String creater = tripArray.getJSONObject(i).getString("created_by_name").toString();
						String imgURL = tripArray.getJSONObject(i).getString("trip_thumbnail_url").toString();
						String viewCount = tripArray.getJSONObject(i).getString("view_count").toString();
						String bookmarkCount = tripArray.getJSONObject(i).getString("bookmark_count").toString();
						String recommendCount = tripArray.getJSONObject(i).getString("number_of_likes").toString();
						
						
						map.put("name", tripName);
						map.put("tripid", tripId);
						
						map.put("createname", creater);
						map.put("img", imgURL);	
						
						map.put("view", viewCount);
						map.put("recomented", recommendCount);
						// Map keys differ from the JSON names: bookmark_count is stored as "like"
						// and number_of_likes as "recomented".
						map.put("like", bookmarkCount);
						trips.add(map);
						// A fresh map after each add keeps the entries from sharing one HashMap.
						map = new HashMap();
											
					}
				}
			}else if(singleObject != null){
				HashMap map = new HashMap();
				String tripName = singleObject.getString("trip_name").toString();
				String tripId = singleObject.getString("mcw_unique_trip_id").toString();
				String creater = singleObject.getString("created_by_name").toString();
				String imgURL = singleObject.getString("trip_thumbnail_url").toString();
				String viewCount = singleObject.getString("view_count").toString();
				String bookmarkCount = singleObject.getString("bookmark_count").toString();
				String recommendCount = singleObject.getString("number_of_likes").toString();
				map.put("name", tripName);
				map.put("tripid", tripId);
				map.put("createname", creater);
				map.put("img", imgURL);	
				
				map.put("view", viewCount);
				map.put("recomented", recommendCount);
				map.put("like", bookmarkCount);
				String end = contentObject.getJSONObject("@attributes").getString("end_limit").toString();
				String total = contentObject.getJSONObject("@attributes").getString("total_records").toString();
				
				
				// Only the single-object shape also copies the end and total limits into the
				// trip's map.
				map.put("end", end);
				map.put("total", total);
				
				trips.add(map);
				map = new HashMap();
			}
			
				
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("ex", e.toString());
		}
			return true;
	}

	protected void showTrips(Boolean results) {

		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		
		System.out.println("tripNamesList" + trips);
		if (trips.isEmpty())
			activity.showDialog(2);

		else {			
			activity.showList(trips);
			// trips can only be non-empty if the attributes were read, because they are parsed
			// first. More pages remain when total_records differs from end_limit; then the list
			// scrolls to start_limit and page goes up by one, for example total 35, end 20 and
			// start 10 select row 10. When the two are equal, the footer view is removed if the
			// list has one.
			if(totalRecords.trim().length()>0 && endLimit.trim().length() >0 && Integer.parseInt(totalRecords) != Integer.parseInt(endLimit)){
				activity.listView.setSelection(Integer.parseInt(startLimit));
				activity.page++;
				DebugLog.log("page increments in async----", "s", ""+activity.page);
			}else{
				DebugLog.log("getListView().getFooterViewsCount()", "s", ""+activity.listView.getFooterViewsCount());
				if(activity.listView.getFooterViewsCount() >0)
					activity.listView.removeFooterView(activity.footerView);
			}
		}
	}
}
