/*
 * Looks up an address on a background thread and fills the activity's result list. onPreExecute
 * runs on the UI thread: it replaces any open progress dialog and clears addressResults.
 * doInBackground posts the request given as the first parameter and parses the JSON reply into one
 * map of latitude, longitude and formatted address. onPostExecute dismisses the dialog and either
 * reports no match or binds the list to resultList through a new LocationAdapter. The results list
 * is shared with the activity and is written from the background thread.
 */
package com.brimefen.settings;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrelor.nonui.Global;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

	class GeocodeAddressTask extends AsyncTask<String, Integer, Boolean> {

		final GetByAddress activity;
		GeocodeAddressTask(GetByAddress activity) {
			this.activity = activity;
		}

		/**
		 * The return inside finally overrides every other exit and swallows any exception, so the
		 * method yields found; found is false unless coordinates were parsed.
		 */
		@SuppressWarnings("finally")
		protected Boolean geocodeAddress(String... params){
			String latitude,longitude,strReturn,address_formatted;
			Boolean found=false;
				try
				{
					HttpPostClient postClient = new HttpPostClient(activity.getApplicationContext());
					strReturn = postClient.post(params[0]);
		
		
					// A null reply from the post counts as not found.
					if(strReturn == null){
						return false;
					}
		
					// A missing "response" key or field throws, which the catch absorbs, so
					// found stays false.
					JSONObject obj = new JSONObject(strReturn);
					latitude = obj.getJSONObject("response").get("latitude").toString();
					longitude = obj.getJSONObject("response").get("longitude").toString();
					address_formatted = obj.getJSONObject("response").get("formatted_address").toString();
		
					System.out.println("xxxxxxxxxxxxxx" + latitude+" --"+longitude);
					if(latitude != null && longitude != null && !latitude.equals("") && !longitude.equals(""))
					{
						Map<String, String> item = new HashMap<String, String>();
						item.put("Latitude", latitude);
						item.put("Longitude", longitude);
						item.put("city", address_formatted);
		
						String cityName = Global.cityName;
						if(cityName.equalsIgnoreCase("NewDelhi"))
							cityName = "New Delhi";
						if(cityName.equalsIgnoreCase("Mysore")) {
						}
		
						// An entry is added only when the formatted address is non-blank, yet
						// found is set to true either way. A blank address therefore gives true
						// with an empty list, and showResults still reports not found because it
						// checks the list size, not the flag.
						if (address_formatted != null && address_formatted.trim().length()>0) {
							activity.addressResults.add(item);
						}
						item = new HashMap<String, String>();
						found=true;
					}
					else
					{
						 found=false;
					}
				}
				catch(Exception e){e.printStackTrace(); }
				finally{
					return found;
				}

			}

		/**
		 * Dismisses the progress dialog and lists the results found, or
		 * reports that no address was found.
		 * 
		 * @param result
		 *            success or failure of the geocoding operation
		 */
		protected void showResults(Boolean result) {
			// dismiss the progress dialog
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			// The choice rests on the list size rather than on result; a null list falls into the
			// else branch.
			if(activity.addressResults != null && activity.addressResults.size() == 0 )
			{
				activity.showAddressNotFound();
			}
			else{
			activity.addressAdapter = new LocationAdapter( activity, activity, activity.addressResults);
			activity.resultList.setAdapter(activity.addressAdapter);
			}
		}

		@Override
		protected Boolean doInBackground(String... params) {
			return geocodeAddress(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			showResults(result);
		}

		@Override
		protected void onPreExecute() {
			// perform initialization and display the progress dialog
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			activity.progressDialog = null;
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage("Searching... Please wait...");
			activity.progressDialog.show();
			// Clearing here keeps results from an earlier search out of this one.
			activity.addressResults.clear();
		}

	}
