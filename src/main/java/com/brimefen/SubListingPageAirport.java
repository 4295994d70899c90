/*
 * Shows one airport's list, reusing the sub-listing layout. onCreate takes the airport name and
 * code and an optional "type" from the intent, sets theme 8 and calls checkInternet.
 * onInternetConnected then sets the title and back button and starts one of three loading tasks,
 * chosen by listType.
 */
package com.brimefen;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;

import java.util.ArrayList;
import java.util.List;

public class SubListingPageAirport extends DivumActivity {

	
	String airportCode = "";
	String airportName = "";
	ListView airportList;
	RelativeLayout loadingLayout;
	List<AttractionItem> airports = new ArrayList<AttractionItem>();
	int listType = 0;

	
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.sub_listing);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadinglayout);
		airportList = (ListView) findViewById(R.id.list_sub_listingPage);
		((TextView) findViewById(R.id.txtTitle)).setText( airportName.toUpperCase());
		((TextView) findViewById(R.id.txtTitle)).setTypeface(FontCache.getInstance().getMediumTypeface(this));
		((Button) findViewById(R.id.btnBack)).setOnClickListener(new AirportCloseListener(this));
		try{
			// listType 1 runs AirportTerminalLoadTask and 2 runs AirportTerminalDetailTask; any
			// other value, including 0 when no type was passed, runs AirportFeatureLoadTask.
			if(listType==1){
				new AirportTerminalLoadTask(this).execute();
			}else if(listType ==2){
				new AirportTerminalDetailTask(this).execute();
			}else {
				new AirportFeatureLoadTask(this).execute();
			}
		}catch(Exception e){
			// An exception while creating or starting a task is only printed, and the page keeps
			// just its title and back button.
			e.printStackTrace();
		}

		
	}
	
	 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		Bundle extras = getIntent().getExtras();
		airportName = extras.getString("name");
		airportCode = extras.getString("code");
		if(extras.containsKey("type"))
			listType = extras.getInt("type");
		else 
			listType = 0;
		// 8 is also the index that SearchListingPage's categoryIndex gives to "Airports".
		setThemeColor(8);
		checkInternet();
	}

}
