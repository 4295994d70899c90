/*
 * Fetches one page of lists for AllList from a JSON URL and shows it. In the background it reads
 * the start, end and total record counts from the "@attributes" object inside "content". It turns
 * each trip into a map with the keys "name", "tripid", "createname", "img", "view", "recomented"
 * and "like", which ListAdapter and ListItemClickListener read. On the UI thread the parsed maps
 * replace AllList.items and the list is redrawn. The end and total counts then decide whether the
 * footer view stays.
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

class FetchListsTask extends AsyncTask<String, Void, Boolean> {
	String endLimit,totalRecords,startLimit;

	final AllList allList;
	/**
	 * Filled on the worker thread and copied into AllList.items only in onPostExecute, so items is
	 * not changed while the fetch runs.
	 */
	final ArrayList<HashMap<String, String>> fetched = new ArrayList<HashMap<String, String>>();
	FetchListsTask(AllList allList){
		this.allList = allList;
	}
	
	protected Boolean fetchLists(String... url) {
		try {
			JSONObject jsonResponse = new JsonFetcher(url[0]).fetch();
			JSONObject trips = jsonResponse.getJSONObject("content");
			endLimit=trips.getJSONObject("@attributes").getString("end_limit").toString();
	 		totalRecords=trips.getJSONObject("@attributes").getString("total_records").toString();
	 		 startLimit=trips.getJSONObject("@attributes").getString("start_limit").toString();
	 		 
	 		DebugLog.log("total and end",
					"s", totalRecords+endLimit);
			// "trip" is an array for several results and a single object for one
			JSONArray trip = trips.optJSONArray("trip");
			JSONObject singleTrip = trips.optJSONObject("trip");
			// When "trip" is missing, both lookups are null; fetched stays empty and the fetch
			// still counts as a success.
			if (trip != null) {
				 trip = trips.getJSONArray("trip");
				HashMap<String, String> map = new HashMap<String, String>();
				for (int i = 0; i < trip.length(); i++) {
					// Entries whose "trip_name" is JSON null are skipped, so fetched can hold
					// fewer entries than the array.
					if (!trip.getJSONObject(i).isNull("trip_name")) {
						System.out.println(" is null condition"
								+ trip.getJSONObject(i)
										.getString("trip_name").toString());
						String name = trip.getJSONObject(i)
								.getString("trip_name").toString();
						String tripId = trip.getJSONObject(i)
								.getString("mcw_unique_trip_id").toString();
						String createName = trip.getJSONObject(i)
								.getString("created_by_name").toString();
						String image = trip.getJSONObject(i)
								.getString("trip_thumbnail_url").toString();
						String viewCount = trip.getJSONObject(i)
								.getString("view_count").toString();
						String bookmarkcount = trip.getJSONObject(i)
								.getString("bookmark_count").toString();
						String recommendCount = trip.getJSONObject(i)
								.getString("number_of_likes").toString();
						map.put("name", name);
						map.put("tripid", tripId);
						map.put("createname", createName);
						map.put("img", image);
						map.put("view", viewCount);
						map.put("recomented", recommendCount);
						// "like" holds the bookmark count and "recomented" the number of likes;
						// ListAdapter shows them in the matching count views.
						map.put("like", bookmarkcount);
						fetched.add(map);
						map = new HashMap<String, String>();
					}
				}
			}else if(singleTrip!=null){
				HashMap<String, String> map = new HashMap<String, String>();
				String name = singleTrip.getString("trip_name").toString();
				String tripId = singleTrip.getString("mcw_unique_trip_id").toString();
				String createName = singleTrip.getString("created_by_name").toString();
				String image = singleTrip.getString("trip_thumbnail_url").toString();
				String viewCount = singleTrip.getString("view_count").toString();
				String bookmarkcount = singleTrip.getString("bookmark_count").toString();
				String recommendCount = singleTrip.getString("number_of_likes").toString();
				map.put("name", name);
				map.put("tripid", tripId);
				map.put("createname", createName);
				map.put("img", image);
				map.put("view", viewCount);
				map.put("recomented", recommendCount);
				map.put("like", bookmarkcount);
				// Only the single-trip entry also carries "end" and "total", copied from
				// "@attributes".
				map.put("end", trips.getJSONObject("@attributes").getString("end_limit").toString());
		 		map.put("total", trips.getJSONObject("@attributes").getString("total_records").toString());
				
				fetched.add(map);
				map = new HashMap<String, String>();
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("ex", e.toString());
			// Any parse error returns false, but entries added before the error remain in fetched.
			return false;
		}
		return true;
	}

	protected void handleResult(Boolean ok) {
		// This runs whether or not the fetch succeeded, so after a failed fetch items holds only
		// what was parsed before the error.
		allList.items.clear();
		allList.items.addAll(fetched);
		if (allList.progressDialog != null) {
			allList.progressDialog.dismiss();
		}
		if (ok) {
			allList.showList(allList.items);
			// Dialog 4 is shown only for an empty result while listMode is noListsState, 1 or 2.
			if (allList.items.isEmpty() && (allList.listMode == allList.noListsState || allList.listMode == 1 || allList.listMode==2)) {
				allList.showDialog(4);
			}
			DebugLog.log("page end in total----", "s", totalRecords+"-"+endLimit);
			// For example, end_limit "10" with total_records "25" keeps the footer and scrolls to
			// the top. "25" with "25" removes the footer if one is attached.
			if(endLimit.trim().length()>0 && totalRecords.trim().length()>0 && Integer
					.parseInt(endLimit) != Integer
					.parseInt(totalRecords)){
				allList.listView.setSelection(0);
				DebugLog.log("page increments in async----", "s", allList.page+"");
			}else if(allList.listView.getFooterViewsCount()>0) {
				allList.listView.removeFooterView(allList.footerView);
			}
		}
	}

	@Override
	protected Boolean doInBackground(String... url) {
		return fetchLists(url);
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		handleResult(ok);
	}

	@Override
	protected void onPreExecute() {
		if (allList.progressDialog != null) {
			allList.progressDialog.dismiss();
		}
		allList.progressDialog = null;
		allList.progressDialog = new ProgressDialog(allList);
		allList.progressDialog.setMessage("Loading ...");
		allList.progressDialog.show();
	}
}
