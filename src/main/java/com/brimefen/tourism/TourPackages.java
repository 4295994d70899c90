/*
 * Lists tour packages for a city and lets the user search them by keyword. onCreate maps
 * Global.cityName to a section id, which a city_id extra can override, then builds the tours URL
 * and starts a SearchTask. The URL is narrowed by subcategory or category when the screen is
 * opened from TourActivities. The task fills tourList and calls showTours, which installs a
 * TourPackagesAdapter. On recreation, a TourPackagesState returned by
 * onRetainNonConfigurationInstance lets onCreate reuse the loaded tours instead of fetching again.
 */
package com.brimefen.tourism;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.brimefen.R;

import java.util.ArrayList;

/************************************************
*
*       this class used to show list of tour packages available
*
*
*************************************************/
public class TourPackages extends ListActivity {
    /**
     * Set by TourPackagesAdapter's constructor and used by its getView to inflate rows.
     */
    LayoutInflater inflater = null;
    private TourPackagesAdapter adapter = null;
    /**
     * Holds the latest SearchTask, whether started here or by SearchEditorListener, so onDestroy
     * can cancel it.
     */
    AsyncTask loadTask;
    /**
     * Created by each SearchTask's onPreExecute; dismissed when that task finishes or in
     * onDestroy.
     */
    ProgressDialog progressDialog;
    /**
     * Read here and by SearchEditorListener to add the device id to request URLs.
     */
    TelephonyManager telephonyManager;
    EditText searchBox;
    ArrayList tourList;
    String city;
    Button searchButton;
    /**
     * Set by SearchEditorListener, this decides whether an empty result shows a toast or closes
     * the screen.
     */
    boolean isSearchMode = false;
    /**
     * Taken from the fromAll extra and carried through TourPackagesState across recreation.
     */
    boolean isFromState;
    
    /**
     * An empty list in search mode shows a toast and leaves the current rows. An empty list
     * otherwise closes the screen. A non-empty list gets a new adapter that replaces the old one.
     */
    public void showTours(ArrayList result){
		if(result != null && result.size() == 0){
			if(isSearchMode){
				Toast.makeText(getApplicationContext(), "No data available", Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getApplicationContext(), "No Tour Packages available in this category", Toast.LENGTH_SHORT).show();
				finish();
			}
		}else{
        adapter = new TourPackagesAdapter(this,TourPackages.this,result);
		this.getListView().setAdapter(adapter);
		}
	}
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourpackages);
        System.out.println();
        // Example: a cityName of "goa" matches "Goa" case-insensitively and selects sectionId8; a
        // name not listed falls back to sectionId9, the same id as "New Delhi".
        if(Global.cityName.equalsIgnoreCase("Mumbai")){
    		city = AppUtils.sectionId12;
    	}else if(Global.cityName.equalsIgnoreCase("Hyderabad")){
    		city = AppUtils.sectionId11;
    	}else if(Global.cityName.equalsIgnoreCase("Bengaluru")){
    		city = AppUtils.sectionId10;
    		
    	}else if(Global.cityName.equalsIgnoreCase("New Delhi")){
    		city = AppUtils.sectionId9;
    		
    	}else if(Global.cityName.equalsIgnoreCase("Goa")){
    		city = AppUtils.sectionId8;
    	}else if(Global.cityName.equalsIgnoreCase("Jaipur")){
    		city = AppUtils.sectionId7;   
    	}else if(Global.cityName.equalsIgnoreCase("Kolkata")){
    		city = AppUtils.sectionId6;   
    	}else if(Global.cityName.equalsIgnoreCase("Lucknow")){
    		city = AppUtils.sectionId5;   
    	}else if(Global.cityName.equalsIgnoreCase("Kanpur")){
    		city = AppUtils.sectionId4;   
    	}else if(Global.cityName.equalsIgnoreCase("Ludhiana")){
    		city = AppUtils.sectionId3;   
    	}else if(Global.cityName.equalsIgnoreCase("Mysore")){
    		city = AppUtils.sectionId2;   
    	}else if(Global.cityName.equalsIgnoreCase("Chennai")){
    		city = AppUtils.sectionId1;   
    	}else{
    		city = AppUtils.sectionId9;
    	}
        // The device id is read once here and appended to the initial tours URL.
        telephonyManager = (TelephonyManager)getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        View button = findViewById(R.id.filter);
        button.setOnClickListener(new PackagesNextListener(this));
        
        TextView textView =  (TextView)findViewById(R.id.listheader);
        textView.setText("TOURS");
        
        // This is non-null only when the previous instance returned a TourPackagesState, which it
        // does only if it had at least one tour.
        Object savedState = getLastNonConfigurationInstance();
        if(savedState == null){
        	// A city picked in TourCities or handed on by TourActivities replaces the current city's
        	if(getIntent().getStringExtra("city_id") != null){
        		city = getIntent().getStringExtra("city_id");
        		isFromState = getIntent().getBooleanExtra("fromAll", false);
        	}
        	String url = "http://tourapp.example/isango/getTours.php?region=6969&city="+city+"&format=xml&app_name=CITYGUIDE_ANDROID&app_version=1.0&device_id="+deviceId;
        	// TourActivities sends either an activity type or, for an "All" row, its category
        	if(getIntent().getBooleanExtra("fromActivity", false)){
        		String subcategoryId = getIntent().getStringExtra("subcategory_id");
        		// Example: with fromActivity true and a subcategory_id of "12",
        		// "&subcategory_id=12" is appended; without a subcategory_id, "&category_id=" plus
        		// the category_id extra is appended instead.
        		url += subcategoryId != null ? "&subcategory_id="+subcategoryId : "&category_id="+getIntent().getStringExtra("category_id");
    		}
        	System.out.println(url);
        	loadTask = new SearchTask(this).execute(new String[]{url});
        }else{
        	TourPackagesState state = (TourPackagesState)savedState; 
        	// The restored tours are shown without a network request, and city and isFromState
        	// come from the retained state rather than from the intent.
        	showTours(state.tours);
        	city = state.city;
        	isFromState = state.isFromState;
        	
        }
        
        // searchBox is assigned only here, after the first load has started; SearchEditorListener
        // reads it when the user acts.
        searchBox = (EditText)findViewById(R.id.searchword);
        searchButton = (Button)findViewById(R.id.searchkey);
        searchButton.setOnClickListener(new PackagesSearchListener(this));
		searchBox.setOnEditorActionListener(new SearchEditorListener(this));
        
    }
    
    /**
     * Id 0, shown by onStart when there is no network, is the only id handled; any other id
     * returns null.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
         switch(id)
         {
         case 0: 
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setTitle("No Connection");
         builder.setIcon(R.drawable.alert_dialog_icon);
         builder.setMessage(R.string.toast_msg_for_no_net_connection);
         builder.setPositiveButton("OK", new DialogOkListener(this));
         dialog = builder.create();
         break;
         }
         return dialog;
    }
    
    protected void onDestroy() {
		super.onDestroy();
		if(loadTask != null){
			// A cancelled AsyncTask does not call onPostExecute, so a load in flight will not call
			// showTours on the destroyed activity.
			if(loadTask.getStatus() == AsyncTask.Status.RUNNING){
				loadTask.cancel(true);
			}
		}
		// The progress dialog is dismissed so its window does not outlive the activity.
		if(progressDialog != null){
			progressDialog.dismiss();
		}
		System.gc();
	}
    
    public Object onRetainNonConfigurationInstance() {
		// State is retained only when at least one tour has loaded; a null or empty tourList
		// returns null, so the new instance fetches again.
		if(tourList != null && tourList.size() > 0){
			return new TourPackagesState(tourList,city,isFromState);
		}else{
			return null;
		}
	}
	
    public void onStart() {
		super.onStart();
		// The connectivity check runs on every start, including returns from other screens; the
		// dialog's OK button then finishes this screen.
		if(!AppUtils.isNetworkAvailable(TourPackages.this)) {
			this.showDialog(0);
		}
	}
}
