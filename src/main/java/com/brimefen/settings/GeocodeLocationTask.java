/*
 * Turns a latitude/longitude pair into a place name in the background, then saves it as the manual
 * location on the main thread. onPreExecute shows progress and publishes the coordinates to
 * Global. doInBackground asks the platform Geocoder for one address. onPostExecute writes
 * preferences, shows an alert, inserts or updates the matching places-database row, and hides
 * progress. State is shared through fields of the owning NewLocationSetting activity: geocoder,
 * prefs, placeDb and locationId.
 */
package com.brimefen.settings;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.CommonUtils;
import com.brimefen.PlacesDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class GeocodeLocationTask extends AsyncTask<Void, Void, Void>
{
	final NewLocationSetting activity;
	/**
	 * coords[0] is the latitude and coords[1] the longitude, both decimal strings that are parsed
	 * with Double.parseDouble.
	 */
	final String[] coords;
	
	
	String city = null;
	String state = null;
	String latitude = null;
	String longitude = null;
	/**
	 * Starts as an empty list, so onPostExecute takes the error branch if the lookup throws
	 * IOException. getFromLocation may also return null, which the null check covers.
	 */
	List<Address> addresses = new ArrayList<Address>();
	
	GeocodeLocationTask(NewLocationSetting a,String[] coordinates)
	{
		activity=a;
		coords=coordinates;
	}
	
	@Override
	protected Void doInBackground(Void... params)
	{
		try 
		{
			activity.geocoder = new Geocoder(activity, Locale.getDefault());
			// Asks for at most one result; only the first address is used below.
			addresses = activity.geocoder.getFromLocation(Double.parseDouble(coords[0]), Double.parseDouble(coords[1]), 1); 
		} 
		catch (IOException e) 
		{	
				System.out.println("mdsdmnsmdnsm 7 ");
				e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result)
	{
		super.onPostExecute(result);
		if(addresses!=null && addresses.size()>0)
		{
			System.out.println("mdsdmnsmdnsm 6 "+addresses);
			Log.v("address", addresses.get(0).getFeatureName()+","+addresses.get(0).getLocality()+","+addresses.get(0).getCountryName());
			city = addresses.get(0).getLocality();
			// The country name is what gets stored as the "state" value.
			state = addresses.get(0).getCountryName();
			Global.lastSearch=addresses.get(0).getFeatureName()+","+addresses.get(0).getLocality()+","+addresses.get(0).getCountryName();
			activity.prefsEditor = activity.prefs.edit();
			activity.prefsEditor.putString("selected_address", addresses.get(0).getFeatureName()+","+addresses.get(0).getLocality()+","+addresses.get(0).getCountryName() );
			activity.prefsEditor.putString("PREF_LOC_LATITUDE", latitude);
			activity.prefsEditor.putString("PREF_LOC_LONGITUDE", longitude);
			activity.prefsEditor.putString("PREF_LOC_CITY", city);
			activity.prefsEditor.putString("PREF_LOC_STATE", state);
			activity.prefsEditor.putString("PREF_CITY_CODE", Global.cityName);
			activity.prefsEditor.putBoolean("PREF_FLAG_ACTIVATE_MANUAL_LOCATION", true);
			activity.prefsEditor.putString("city_lat", latitude);
			activity.prefsEditor.putString("city_lon", longitude);
			// commit writes synchronously on the main thread and returns only after the
			// preferences are stored.
			activity.prefsEditor.commit();
			
			System.out.println("mdsdmnsmdnsm 8 ");
			Global.firstName=latitude;
			Global.lastName=longitude;
			
			CommonUtils.getInstance().saveIsSet(activity, true);
			activity.showAlertWithMessage("Location Changed.", "Your location has been set to - "+addresses.get(0).getFeatureName()+","+addresses.get(0).getLocality()+","+addresses.get(0).getCountryName());
			
			activity.placeDb=new PlacesDatabaseHelper(activity);
			try 
			{
				System.out.println("mdsdmnsmdnsm 9 ");
				activity.placeDb.prepareDatabase();
			} 
			catch (IOException e) 
			{
				activity.finish();
				System.out.println("mdsdmnsmdnsm 10 ");
			}
			
			try
			{
				System.out.println("mdsdmnsmdnsm 11 ");
				activity.placeDb.openDatabase();
				// A result of -1 is treated below as no stored row for these coordinates in the
				// current city, which leads to an insert instead of an update.
				activity.locationId=activity.placeDb.findLocationId(latitude, longitude, Global.cityName);
				activity.placeDb.close();
			}
			catch(Exception e)
			{
				System.out.println("mdsdmnsmdnsm 12 ");
				activity.placeDb.close();
			}
			
			// If the lookup threw, locationId keeps whatever value it had before.
			if(activity.locationId==-1)
			{
				activity.placeDb.openDatabase();
				activity.placeDb.insertLocation(city, state, latitude, longitude, Global.cityName);
				activity.placeDb.close();
			}
			else
			{
				// Widens the int id to the long row id that updateLocation takes.
				long rowId=Integer.valueOf(activity.locationId);
				activity.placeDb.openDatabase();
				activity.placeDb.updateLocation(rowId,city, state, latitude, longitude, Global.cityName);
				activity.placeDb.close();
			}
		}
		else
		{
			activity.showAlertWithMessage("Error Occurred.", "Unable to fetch your location. Please check your internet connection.");
		}
		// Runs after both the success and the error branch, so the progress indicator is dismissed
		// either way.
		activity.hideProgress();
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		activity.showProgress("Fetching your location...Please wait");
		activity.isLocating=false;
		System.out.println("mdsdmnsmdnsm 5");
		
		// Captures the coordinates on the main thread before background work starts; these strings
		// are what end up in preferences and the database.
		latitude = String.valueOf(coords[0]);
		longitude = String.valueOf(coords[1]);
		Global.latitude=latitude;
		Global.longitude=longitude;
	}
}
