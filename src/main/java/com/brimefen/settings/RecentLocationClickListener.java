/*
 * Applies a tapped recent location as the manual location. It reads the entry's coordinates, city
 * and state from the adapter's list and records the coordinates in Global. It then inserts or
 * updates the matching row in the activity's database and writes the location keys to preferences.
 * Finally it shows a toast and finishes the activity.
 */
package com.brimefen.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.CommonUtils;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class RecentLocationClickListener implements View.OnClickListener
{
	final RecentLocation activity;
	private int position;
	private ArrayList items;
	
	RecentLocationClickListener(RecentLocation r, int p,ArrayList list)
	{
		activity=r;
		position=p;
		items = list; 
	}

	@Override
	public void onClick(View v)
	{
		String selectedLatitude=(String) ((HashMap) items.get(position)).get("lat");
		
		// The longitude is stored under the key "lag", as in the place lists.
		String selectedLongitude=(String) ((HashMap) items.get(position)).get("lag");
		

		Global.firstName=selectedLatitude;
		Global.lastName=selectedLongitude;
		
		CommonUtils.getInstance().saveIsSet(activity, true);
		
		String selectedState=(String) ((HashMap) items.get(position)).get("state");
		String selectedCity=(String) ((HashMap) items.get(position)).get("city");
		
		try
		{
			activity.database.openDatabase();
			// The result is kept on the activity, so if the lookup throws, the value left by an
			// earlier click (initially 0) decides the branch below.
			activity.selectedRowId=activity.database.findLocationId(selectedLatitude, selectedLongitude, Global.cityName);
			activity.database.close();
		}
		catch(Exception e)
		{
			activity.database.close();
			Toast.makeText(activity, R.string.newlocationError, Toast.LENGTH_LONG).show();
		}
		// A result of -1 means no stored row matches these coordinates in the current city, so a
		// row is inserted; otherwise the found row is updated with the same values.
		if(activity.selectedRowId==-1)
		{
			activity.database.openDatabase();
			activity.database.insertLocation(selectedCity, selectedState, selectedLatitude, selectedLongitude, Global.cityName);
			activity.database.close();
		}
		else
		{
			long rowId=Integer.valueOf(activity.selectedRowId);
			System.out.println("row id==="+rowId);
			activity.database.openDatabase();
			activity.database.updateLocation(rowId,selectedCity, selectedState, selectedLatitude, selectedLongitude, Global.cityName);
			activity.database.close();
		}
		
		SharedPreferences.Editor editor = activity.prefs.edit();
		
		editor.putString("PREF_LOC_LATITUDE",selectedLatitude);
		editor.putString("PREF_LOC_LONGITUDE",selectedLongitude);
		editor.putString("PREF_LOC_CITY", selectedCity);
		editor.putString("PREF_LOC_STATE", selectedState);
		editor.putBoolean("PREF_FLAG_ACTIVATE_MANUAL_LOCATION", true);
		editor.putString("PREF_CITY_CODE", Global.cityName);
		editor.putString("city_lat", selectedLatitude);
		editor.putString("city_lon", selectedLongitude);
		// The city name alone serves as both the selected address and Global.lastSearch.
		editor.putString("selected_address", selectedCity);
		Global.lastSearch=selectedCity;
		editor.commit();
		Toast.makeText(activity,"Your location has been changed.",Toast.LENGTH_LONG).show();
		
		 // Records which row was chosen on the activity before it closes.
		 activity.selectedPosition = position;
		 activity.finish();
	}
}
