/*
 * Lets the user type an address, turns it into a geocoding request and shows the results in a
 * list. geocodeAddress adds the current city to the text when it is missing, URL-encodes it and
 * hands the full request URL to GeocodeAddressTask; results live in addressResults and are shown
 * through LocationAdapter. A non-empty result list is handed back through
 * onRetainNonConfigurationInstance inside a LocationListHolder and picked up again in onCreate, so
 * a rotation restores it without a new request. onDestroy closes the database, dismisses any
 * progress dialog and removes the pending SearchResultsRunnable from the handler.
 */
package com.brimefen.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.CommonUtils;
import com.brimefen.ListingState;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class GetByAddress extends Activity
{
	int locationId;
	/**
	 * Geocoding results; both the retained holder and the adapter take this same list.
	 */
	ArrayList addressResults = new ArrayList();
	protected SharedPreferences prefs;
	PlacesDatabaseHelper placeDb;
	EditText addressInput;
	LocationAdapter addressAdapter;
	boolean isSearching = false;
	boolean hasResults = false;
	ListView resultList;
	ListingState locationStore;
	LayoutInflater inflater;
	String cityName;

	/**
	 * Replaced with a new Handler on each geocodeAddress call; onDestroy removes pendingCallback
	 * from whichever handler is current.
	 */
	private volatile Handler handler;
	private Runnable pendingCallback = new SearchResultsRunnable(this);
	/**
	 * Haversine distance between two points given in degrees. The radius is in miles, and the
	 * result is converted at 1609 metres per mile and 1000 metres per kilometre. E.g. two points
	 * one degree of latitude apart give c of about 0.017453, dist of about 69.09 miles, and about
	 * 111.2 km.
	 */
	public float distanceKm(float lat1, float lon1, float lat2, float lon2)
    {                        
        double earthRadius = 3958.75;
        double dLat = Math.toRadians(lat2-lat1);
        double dLng = Math.toRadians(lon2-lon1);
        double a = Math.sin(dLat/2) * Math.sin(dLat/2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng/2) * Math.sin(dLng/2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        double dist = earthRadius * c;

        int meterConversion = 1609;

        return (float) (dist * meterConversion/1000);
    }
	 
	//============= Get data from the API ===============
	public void geocodeAddress()
	{
		  // Two city names are rewritten, "NewDelhi" to "New Delhi" and "Mysore" to "Mysuru", so
		  // the check and the text sent below use those forms.
		  String localCity=Global.cityName;
		  if(localCity.equalsIgnoreCase("NewDelhi")){
		    localCity="New Delhi";
		  }
		  if(localCity.equalsIgnoreCase("Mysore")){
		    localCity="Mysuru";
		  }
		  CommonUtils.getInstance().isOutOfRange(Double.parseDouble(CommonUtils.getInstance().getSelectedLat(this)), Double.parseDouble(CommonUtils.getInstance().getSelectedLat(this)), Double.parseDouble(Global.latitude), Double.parseDouble(Global.longitude));
		  String urlString = addressInput.getText().toString();
		  // The check is case-sensitive: "MG Road" in Mysore becomes "MG Road Mysuru", and "mg
		  // road mysuru" also gets " Mysuru" appended.
		  if(!urlString.contains(localCity))
		  {
			 urlString = urlString + " " + localCity;
		  }
		  
		  handler = null;
		  // new Handler() binds to the Looper of the calling thread, so this method must run on a
		  // thread that has one, such as the UI thread.
		  handler = new Handler();
		  
		  try
		  {
		   // URLEncoder turns spaces into '+', so "MG Road Mysuru" is sent as "MG+Road+Mysuru".
		   urlString = URLEncoder.encode(urlString,"UTF-8");
		   String url = "http://api.sample-guide.example/Data_API/reverse_geo.php?address=" + urlString; 
		   new GeocodeAddressTask(this).execute(new String[]{url});
		  }
		  catch (Exception e)
		  {
			  // Any failure here is only printed; the user sees no message.
			  e.printStackTrace();
		  }
	 }

	 //-------- Show alert if the entered address cannot be found ---------------
     public void showAddressNotFound()
	 {
          // Uses the same city rewrite as geocodeAddress, so the message names the city in the
          // form that was searched.
          String localCity=Global.cityName;
          if(localCity.equalsIgnoreCase("NewDelhi")){
        	  localCity="New Delhi";
          }
          if(localCity.equalsIgnoreCase("Mysore")){
        	  localCity="Mysuru";
          }
		// setCancelable(false) means back and outside taps do nothing; only the Ok button, with
		// DismissDialogListener, closes it.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Address not found.");
		alertDialog.setMessage("Please make sure you are searching for an address in "  + localCity + " only.");
		alertDialog.setCancelable(false);
		alertDialog.setPositiveButton("Ok", new DismissDialogListener( this));
		alertDialog.show();
	 }
	
	 //--------------- Called when the activity is first created ------------
	 @SuppressWarnings("deprecation")
	@Override
	 public void onCreate(Bundle savedInstanceState)
	 {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.enter_address_for_loc_setting);
	  TextView titleTextView = (TextView)findViewById(R.id.listheader);
	  resultList = (ListView) findViewById(R.id.list);
	  titleTextView.setText("ENTER AN ADDRESS");
	  prefs = getSharedPreferences("MCW", MODE_PRIVATE);
	  locationStore = new ListingState();
	  DisplayMetrics metrics = getResources().getDisplayMetrics();
      Display display = getWindowManager().getDefaultDisplay();
      display.getMetrics(metrics);
      
      // Only medium-density (160 dpi) screens are locked to portrait.
      if (metrics.densityDpi == 160)
      {
      	  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
      
      findViewById(R.id.home).setOnClickListener(new CloseActivityListener(this));
      addressInput = (EditText) findViewById(R.id.keyword);
      addressInput.setTextColor(Color.WHITE);
      addressInput.setHint("Address in "+Global.cityName);
      
      placeDb = new PlacesDatabaseHelper(this);
      
      try 
      {
		  placeDb.prepareDatabase();
      } 
      catch (IOException e) 
      {
		  // On failure the activity is asked to finish, but onCreate continues and still wires up
		  // the views below.
		  finish();
      }
      
      // Non-null only when the previous instance had results to retain.
      LocationListHolder locationHolder = (LocationListHolder) getLastNonConfigurationInstance();
      
      if(locationHolder != null)
      {
    	  addressResults = locationHolder.addressResults;
    	  // An empty retained list shows the error toast and closes the screen; otherwise the old
    	  // results are shown again without a new search.
    	  if(addressResults.size() == 0)
    	  {
  	           Toast.makeText(this, R.string.newlocationError, Toast.LENGTH_SHORT).show();
  			   finish();
    	  }
    	  else
    	  {
              addressAdapter = new LocationAdapter(this,this, addressResults);
              resultList.setAdapter(addressAdapter);  
    	  }

      }
      addressInput.setOnEditorActionListener(new AddressEditorActionListener( this));
	  findViewById(R.id.search_bt).setOnClickListener(new AddressSearchClickListener( this));

	 }
	 
	 //------------ Destroying the Activity ----------------
	 @Override
	 public void onDestroy()
	 {
	  super.onDestroy();
	  if (placeDb != null)
	  {
	   placeDb.close();
	  }

	  // Dismissing here keeps the dialog from staying attached to the destroyed activity's window.
	  if (progressDialog != null)
	  {
	   progressDialog.dismiss();
	   progressDialog = null;
	  }
	  
	  if(handler != null)
	  {
	   handler.removeCallbacks(pendingCallback);
	  }
	 }
	 
	 ProgressDialog progressDialog;
	 
	  @Override
	 public Object onRetainNonConfigurationInstance()
	 {
	  LocationListHolder holder = null;
	  // Returns null when there are no results, so the next instance starts with an empty list.
	  if(addressResults != null && addressResults.size() > 0)
	  {
	   holder = new LocationListHolder(addressResults);
	  }
	  return holder;
	 }
}
