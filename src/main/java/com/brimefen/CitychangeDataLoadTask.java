/*
 * Fetches the city list from activity.cityListUrl in the background, parses it into the activity
 * and sorts it by distance. Back on the UI thread, it hides the progress and then either builds
 * the sections or shows an alert. hasData records whether any JSON came back and picks the alert
 * text.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONException;
import org.json.JSONObject;

class CitychangeDataLoadTask extends AsyncTask<Void, Void, Void> {
	final Citychange activity;
	boolean hasData = false;
	
	CitychangeDataLoadTask(Citychange activity) {
		this.activity = activity;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		
			JSONObject dataobj;
			try {
				
				JsonFetcher jFetcher = new JsonFetcher(activity.cityListUrl);
				dataobj = jFetcher.fetchJson();
				if (dataobj != null) {
					hasData  = true;
					activity.parseCities(dataobj);
				}
				// Sorting runs even when the fetch returned no JSON.
				activity.sortByDistance(); 
				
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return null;
			
	}
	
	@Override
	protected void onPostExecute(Void result) {
		
	    try {
			activity.hideProgress();
	        } catch (Exception e) {
	        }
		
		try {
			
			System.out.println("distance size orderdist->"+activity.sortedList.size());
						
			if (activity.sortedList == null || activity.sortedList.size() <= 0) {
				// If no JSON was fetched, the text is "No data found."; if JSON came back but the
				// sorted list is empty, it is the connection message.
				if (!hasData) {
					activity.showAlert("No data found.");
				} else {
					activity.showAlert("Check your connection and try again.");
				}				
			} else {
				activity.buildSections();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onPostExecute(result);
		
	}
}
