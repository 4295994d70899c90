/*
 * Saves whether the user lives in the chosen city or is just visiting. The background step fills
 * Global.userTypeSaveUrl from prefs and device data and reads the server's status. The UI step
 * stores the chosen city in SharedPreferences and Global fields, chooses which coordinates to
 * keep, records the resident flag, commits and finishes the activity. That UI step runs whether or
 * not saving succeeded; hasError only adds a toast with the server message. onPreExecute shows the
 * progress that onPostExecute hides.
 */
package com.brimefen;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.CommonUtils;

import org.json.JSONObject;

class CitychangeSaveProfileTask extends AsyncTask<Void, Void, Void> {
	final Citychange activity;
	private boolean hasError = false;
	private boolean resident;
	String message;

	public CitychangeSaveProfileTask(Citychange activity, boolean resident) {
		this.activity = activity;
		this.resident = resident;
	}
	
	@Override
	protected Void doInBackground(Void... search) {
		try {
			String url;
			// The two branches differ only in the URL-encoded user type in the first format slot;
			// the sixth argument is an empty string in both.
			if (!resident) {
				url = String.format(Global.userTypeSaveUrl,"Just%20visiting",activity.deviceId,Global.deviceModel,Global.cityName,activity.prefs.getString("city_id", ""),"",activity.prefs.getString("token", ""),activity.prefs.getString("FB_Userid", ""),
						activity.prefs.getString("userid", ""));
			} else {
				url = String.format(Global.userTypeSaveUrl,"I'm%20a%20resident",activity.deviceId,Global.deviceModel,Global.cityName,activity.prefs.getString("city_id", ""),"",activity.prefs.getString("token", ""),activity.prefs.getString("FB_Userid", ""),
						activity.prefs.getString("userid", ""));
			}
			
			JsonFetcher jFetcher = new JsonFetcher(url);
			JSONObject dataobj = jFetcher.fetchJson();
			
			try {
				// A null dataobj or a missing response or status object ends in the catch and
				// counts as an error; otherwise success must equal Y, ignoring case.
				JSONObject statusobj = dataobj.getJSONObject("response").getJSONObject("status");
				String success = Global.getHtmlText(statusobj, "success");
				message = Global.getHtmlText(statusobj, "message");
				if (success != null && success.equalsIgnoreCase("Y")) {
					hasError = false;
				} else {
					hasError = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				hasError = true;
			}			
		} catch (Exception e) {
			// If building the URL or the fetch itself throws, hasError keeps its earlier value,
			// false by default, and no toast is shown.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Saving profile..");
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Void result) {
		
		if(hasError)
		{
			Toast.makeText(activity,"Error saving you infor if you live here of just visiting. Error: "+ message,Toast.LENGTH_SHORT).show();	
		}
		
		activity.hideProgress();
		
		SharedPreferences.Editor edit = activity.prefs.edit();
		// Spaces are stripped from the stored city_name and from Global.cityName, e.g. "New York"
		// becomes "NewYork"; selected_address keeps the unstripped name.
		edit.putString("city_name", activity.cityName.replaceAll(" ", ""));
		edit.putString("city_abbreviation", activity.cityAbbreviation);
		edit.putString("city_id", activity.cityId);
		Global.cityName = activity.cityName.replaceAll(" ", "");
		Global.cityId = activity.cityId; 
		
		edit.putString("selected_address", activity.cityName);
		Global.lastSearch = activity.cityName;
		
		
		
		try {
			
			// A non-numeric coordinate skips the whole coordinate block.
			double city_lat = Double.parseDouble(activity.cityLat);
			double city_lon = Double.parseDouble(activity.cityLon);
			
			// With location services off, the city's coordinates become the current position, so
			// the range check below compares the city with itself.
			if (!CommonUtils.getInstance().isLocationServiceOn(activity)) {

				Global.currentLatitude = city_lat;
				Global.currentLongitude = city_lon;
			}
			
			// Within range, the city's own coordinate strings are stored; otherwise the device's
			// current coordinates are converted to strings and stored instead.
			if (activity.isWithinRange(city_lat, city_lon, Global.currentLatitude,
					Global.currentLongitude)) {
				edit.putString("city_lat", activity.cityLat);
				edit.putString("city_lon", activity.cityLon);
				
				Global.latitude = activity.cityLat;
				Global.longitude = activity.cityLon;
				
				Global.firstName=activity.cityLat;
				Global.lastName=activity.cityLon;
				
			} else {
				
				edit.putString("city_lat", "" + Global.currentLatitude);
				edit.putString("city_lon", "" + Global.currentLongitude);
				
				Global.latitude = "" + Global.currentLatitude;
				Global.longitude = "" + Global.currentLongitude;
				
				Global.firstName=""+Global.currentLatitude;
				Global.lastName=""+Global.currentLongitude;
				
			}
			
			CommonUtils.getInstance().saveIsSet(activity, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		if(resident) {
			AppUtils.logDebug("living here");
			edit.putBoolean("resident", true);
			// The resident city is the newly chosen city id.
			edit.putString("residentCityId",activity.cityId);
		} else {
			AppUtils.logDebug("just visiting");
			edit.putBoolean("resident", false);
			// SharedPreferences.Editor treats putString with null as removing the key, so visitors
			// have no residentCityId.
			edit.putString("residentCityId", null);
		}
		
		// commit writes synchronously, so the values are saved before the activity finishes.
		edit.commit();
		
		activity.finish();
		
		super.onPostExecute(result);
	}
}
