/*
 * Lists deals for the selected city and lets the user switch between normal and travel deals.
 * onCreate reads the city from Global, starts a DealFetchTask with the URL that fits that city,
 * and wires up the two tab buttons. The tab listeners clear dealList and locationList before each
 * new fetch. showDeals replaces the list adapter with one over the given deals and their parallel
 * locations. Whenever the activity starts without a network, dialog 0 is shown, and its OK button
 * finishes the activity.
 */
package com.brimefen.timesdeals;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.Calendar;

public class TimesDealActivity extends ListActivity{
	
	
	Button travelDealsButton;
	Button normalDealsButton;
	/**
	 * Set by DealAdapter's constructor and used there to inflate rows.
	 */
	LayoutInflater inflater;
	ProgressDialog progressDialog;
	/**
	 * dealList and locationList are cleared together by both tab listeners before they refetch.
	 */
	ArrayList dealList = new ArrayList();
	ArrayList locationList = new ArrayList();
	private DealAdapter dealAdapter = null;
	String city;
	
	
	/**
	 * Each call builds a new adapter. The locations must line up by index with the deals, because
	 * a click reads the location at the row's position.
	 */
	public void showDeals(ArrayList deals, ArrayList locations) {
		dealAdapter = new DealAdapter(this,this,deals,locations);
		getListView().setAdapter(dealAdapter);

	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timesdeal_list);
		city=Global.cityName;
		System.out.println("select_city"+city);
		normalDealsButton = (Button)findViewById(R.id.normal_deals);
		travelDealsButton = (Button)findViewById(R.id.travel_deals);
		
		// go to home page
		View home = this.findViewById(R.id.home);
		home.setOnClickListener(new CityGuideClickListener(this));
		
		final Calendar c = Calendar.getInstance();
		// For the six listed cities, the normal tab is hidden (INVISIBLE keeps its space) and
		// travel deals load at start; other cities load normal deals. equalsIgnoreCase requires
		// city to be non-null.
		if(!(city.equalsIgnoreCase("goa") || city.equalsIgnoreCase("jaipur") || 
				city.equalsIgnoreCase("lucknow")|| city.equalsIgnoreCase("kanpur")||
				city.equalsIgnoreCase("ludhiana")|| city.equalsIgnoreCase("mysore")))
		{
			normalDealsButton.setVisibility(View.VISIBLE);
			new DealFetchTask( this).execute("http://prod.india.mycitywaynow.com/deals/get_deals_list.php?city="+Global.cityName+"&format=json");	
		}
		else{
			normalDealsButton.setVisibility(View.INVISIBLE);
			new DealFetchTask( this).execute("http://prod.india.mycitywaynow.com/deals/get_travel_deals.php?format=json");
		}

	

		Time today = new Time();
		today.setToNow();

		normalDealsButton.setOnClickListener(new NormalDealsClickListener(this));
		travelDealsButton.setOnClickListener(new TravelDealsClickListener(this));
	}
	
	/**
	 * Only id 0 builds a dialog; any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection)
					.setPositiveButton("OK",
							new FinishOnClickListener(this));

			dialog = builder.create();
			break;

		}
		return dialog;
	}
	
	@Override
	protected void onPause() {
	
		super.onPause();
	}
	
	
	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onStart() {
		
		super.onStart();
		// The check runs in onStart, so every return to this activity without a network shows the
		// dialog again.
		if (!AppUtils.isNetworkAvailable(TimesDealActivity.this)) {
			showDialog(0);
		}
	}

}
