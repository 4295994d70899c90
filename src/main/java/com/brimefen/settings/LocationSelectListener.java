/*
 * Applies a tapped search result as the user's location. It reads the coordinates, state and city
 * from the row's map, then inserts or updates a place database row found by findLocationId on
 * latitude, longitude and Global.cityName. It then writes the values into Global fields and shared
 * preferences, shows a toast and closes the activity. The database is opened and closed around
 * each call.
 */
package com.brimefen.settings;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.CommonUtils;
import com.brimefen.MainApp;

import java.util.ArrayList;
import java.util.HashMap;

	class LocationSelectListener implements View.OnClickListener {
        private int position;
        private ArrayList locations;
        final LocationAdapter adapter;

        LocationSelectListener(LocationAdapter adapter, int position, ArrayList locations) {
            this.adapter = adapter;
        	this.position = position;
        	this.locations = locations;
        }
		public void onClick(View v) {
			((MainApp) adapter.activity.getApplicationContext())
					.setUseLocation(true);
			String lat = (String) ((HashMap)locations.get(position)).get("Latitude");
			String lng = (String) ((HashMap)locations.get(position)).get("Longitude");
			// GeocodeAddressTask puts no "State" entry in its maps, so state can be null for those
			// results.
			String state = (String) ((HashMap)locations.get(position)).get("State");
			String city = (String) ((HashMap)locations.get(position)).get("city");
			Log.v("City for Address", city);

			// If the lookup throws, the database is closed and locationId keeps whatever value it
			// had before.
			try {
				adapter.activity.placeDb.openDatabase();
				adapter.activity.locationId = adapter.activity.placeDb.findLocationId(lat, lng, Global.cityName);
				adapter.activity.placeDb.close();

				Log.v("pkrecord", "" + adapter.activity.locationId);
			} catch (Exception e) {
				adapter.activity.placeDb.close();
			}
			// A locationId of -1 means no stored row, so a new one is inserted; any other id is
			// widened to long and that row is updated.
			if (adapter.activity.locationId == -1) {
				adapter.activity.placeDb.openDatabase();
				adapter.activity.placeDb.insertLocation(city, state,
						lat, lng, Global.cityName);
				adapter.activity.placeDb.close();
			} else {
				long rowId = Integer.valueOf(adapter.activity.locationId).longValue();
				adapter.activity.placeDb.openDatabase();
				adapter.activity.placeDb.updateLocation(rowId, city, state, lat, lng, Global.cityName);
				adapter.activity.placeDb.close();

			}
			Global.firstName = lat;
			Global.lastName = lng;

			CommonUtils.getInstance().saveIsSet(adapter.activity, true);
			Global.latitude = lat;
			Global.longitude = lng;
			Global.lastSearch = city;
			// The coordinates go under several keys along with the manual-location flag, and
			// commit writes them synchronously before the activity finishes.
			SharedPreferences.Editor editor = adapter.activity.prefs.edit();
			editor.putString("PREF_LOC_LONGITUDE", lng);
			editor.putString("PREF_LOC_LATITUDE", lat);
			editor.putString("selected_address",
					city);
			editor.putString("PREF_LOC_CITY", city);
			editor.putString("PREF_LOC_STATE", state);
			editor.putBoolean("PREF_FLAG_ACTIVATE_MANUAL_LOCATION", true);
			editor.putString("city_lat", lat);
			editor.putString("city_lon", lng);
			editor.commit();

			Toast.makeText(adapter.activity, "Your location has been changed.",
					Toast.LENGTH_LONG).show();
			adapter.activity.finish();
		}
	}
