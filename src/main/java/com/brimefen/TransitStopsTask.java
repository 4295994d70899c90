/*
 * Loads one page of transit stops in the background and shows them in the activity's list view.
 * fetchStops fills the activity's items and totalCount and the shared Global lists, then showStops
 * rebuilds the adapter on the UI thread.
 */
package com.brimefen;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.Venue;
import com.ixrelor.nonui.VenueListAdapter;
import com.ixrelor.utility.CommonUtils;

class TransitStopsTask extends AsyncTask<Void,Void,Void>{

	final TransitListing activity;
	
	TransitStopsTask(TransitListing activity){
		this.activity=activity;
	}
	
	protected Void fetchStops(Void... params) {
		try {
			
			// The page number is appended to the activity's URL, and stops are added to
			// activity.items without clearing it, so pages accumulate.
			JSONObject json=new JsonFetcher(activity.url+"&page="+activity.page).fetch();
			JSONArray event=json.getJSONArray("response");
			// totalCount counts only this page, so an empty page skips both the loop and the
			// adapter update.
			activity.totalCount=event.length();
			if(activity.totalCount>0){
				for (int i = 0; i < event.length(); i++) {
					Venue venue = new Venue();
					
					venue.setName(event.getJSONObject(i).getString("stop_name"));
					venue.setType(event.getJSONObject(i).getString("transist_name"));
					venue.setCity(event.getJSONObject(i).getString("stop_id"));
					venue.setAddress(event.getJSONObject(i).getString("route_name"));
					venue.setImageUrl(event.getJSONObject(i).getString("stop_lon"));
					venue.setZip(event.getJSONObject(i).getString("stop_lat"));
					
					venue.setState(event.getJSONObject(i).getString("Mcw_Master_Id"));
					// stop_lat and stop_lon, held in the zip and image-url fields, are parsed back
					// to doubles; a non-numeric value throws, ends the loop and keeps stops
					// already added.
					venue.setDistance(CommonUtils.getInstance().distanceToSelectedCity(Double.parseDouble(venue.getZip()),Double.parseDouble(venue.getImageUrl()))+"");
					
					// The four Global lists grow in step, so index i refers to the same stop in
					// each.
					Global.eventsList.add(venue.getZip());
					Global.venuesList.add(venue.getImageUrl());
					Global.newsList.add(venue.getDistance());
					Global.headlinesList.add(venue.getName());
					
					activity.items.add(venue);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	protected void showStops(Void result) {
		try{
			activity.hideProgress();
		}
		catch (Exception e) {
		}
		if(activity.totalCount>0)
		if(activity.items!=null && activity.items.size()>0){
			VenueListAdapter userAdapter =new VenueListAdapter(activity,activity,activity.items,activity.themeColor,activity.userId,activity.token,activity.deviceId);
			activity.listView.setAdapter(userAdapter);
			// loading is cleared only when a non-empty page was shown.
			activity.listView.setSelection(activity.previousTotal-1);
			activity.loading=false;
		}
		
		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Void... params) {
		
		return fetchStops(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showStops(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
