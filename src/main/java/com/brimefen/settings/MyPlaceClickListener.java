/*
 * Makes the tapped place the user's manual location and closes the list. It reads the place's
 * coordinates, name and address from the activity's matchedPlaces at the stored position, and
 * marks location use in the application. It saves these values to preferences and Global, then
 * inserts or updates the matching places-database row. Finally it shows a toast and finishes.
 */
package com.brimefen.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.CommonUtils;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class MyPlaceClickListener implements View.OnClickListener
{
	final AddMyPlaceList activity;
	private int position;
	private ArrayList items;
	
	MyPlaceClickListener(AddMyPlaceList a, int p,ArrayList list)
	{
		activity=a;
		position=p;
		items = list; 
	}

	@Override
	public void onClick(View v)
	{
		((MainApp) activity.getApplicationContext()).setUseLocation(true);
		// Coordinates are stored in each entry as strings under the keys "lat" and "lag".
		String selectedLatitude=(String) ((HashMap) activity.matchedPlaces.get(position)).get("lat");
		
		String selectedLongitude=(String) ((HashMap) activity.matchedPlaces.get(position)).get("lag");
		

		Global.firstName=selectedLatitude;
		Global.lastName=selectedLongitude;
		
		CommonUtils.getInstance().saveIsSet(activity, true);
		
		String selectedCity=(String) ((HashMap) activity.matchedPlaces.get(position)).get("name");
		
		String address=(String) ((HashMap) activity.matchedPlaces.get(position)).get("byMap");
		
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putString("PREF_CITY_CODE", Global.cityName);
		editor.putString("PREF_LOC_LATITUDE",selectedLatitude);
		editor.putString("PREF_LOC_LONGITUDE",selectedLongitude);
		editor.putString("PREF_LOC_CITY", selectedCity);
		// The state is saved as a single space because matched places carry no state value.
		editor.putString("PREF_LOC_STATE", " ");
		editor.putBoolean("PREF_FLAG_ACTIVATE_MANUAL_LOCATION", true);
	    editor.putString("city_lat", selectedLatitude);
	    editor.putString("city_lon", selectedLongitude);
	    editor.putString("selected_address", address);
	    Global.lastSearch=address;
		editor.commit();
		
		// If findLocationId throws, this stays 0, so the else branch below runs an update for row
		// 0 rather than an insert.
		int selectedRowId=0;
		try
		{
			activity.placeDb.openDatabase();
			selectedRowId=activity.placeDb.findLocationId(selectedLatitude, selectedLongitude, Global.cityName);
			activity.placeDb.close();
		}
		catch(Exception e)
		{
			activity.placeDb.close();
			Toast.makeText(activity, R.string.newlocationError, Toast.LENGTH_LONG).show();
		}
		// A result of -1 is treated as no stored row for these coordinates in the current city, so
		// a new row is inserted.
		if(selectedRowId==-1)
		{
			activity.placeDb.openDatabase();
			activity.placeDb.insertLocation(selectedCity, "", selectedLatitude, selectedLongitude, Global.cityName);
			activity.placeDb.close();
		}
		else
		{
			// Widens the int id to the long that updateLocation takes.
			long rowId=Integer.valueOf(selectedRowId);
			activity.placeDb.openDatabase();
			activity.placeDb.updateLocation(rowId,selectedCity, " ", selectedLatitude, selectedLongitude, Global.cityName);
			activity.placeDb.close();
		}
		
		
		Toast.makeText(activity.getApplicationContext(), "Your location has been changed", Toast.LENGTH_SHORT).show();
		
		 activity.finish();
	}
}
