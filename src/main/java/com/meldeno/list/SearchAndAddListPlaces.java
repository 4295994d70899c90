/*
 * Screen for finding places to add to a list, either by browsing categories or by keyword search.
 * onCreate marks the app's location as ready, loads the categories for cityId from the places
 * database, shows each entry's "Name" in the browse list, and wires the tabs, the keyword box and
 * category taps to their listeners. An IOException while preparing or opening the database
 * finishes the activity. Other exceptions are printed, and the screen opens with whatever
 * categories were loaded, possibly none.
 */
package com.meldeno.list;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.MainApp;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;
import com.brimefen.ListingState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchAndAddListPlaces extends DivumActivity implements OnEndReachedListener{
		//Database
		
		PlacesDatabaseHelper databaseHelper;
		/**
		 * The SimpleAdapter is built on this list object, so it must be filled before the adapter
		 * is created in onCreate; assigning a new list afterwards would not reach the adapter.
		 */
		ArrayList<HashMap<String, String>> categoryMaps = new ArrayList<>();		
		PlaceSearchTask searchTask;
		List items = new ArrayList();		
		ListView searchListView,browseListView;	
		SimpleAdapter adapter;
		/**
		 * Required by OnEndReachedListener; reaching the end of a list starts nothing on this
		 * screen.
		 */
		@Override
		public void onEndReached(int lastIndex) {
			
		}
		int selectedIndex = -1;
		int totalResults;
		ListingState placeAdapterHelper;		
		String city,cityName;
		SharedPreferences prefs;		
		String url="";
		String logTag = "SEARCHANDADDTRIPS";
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);		
			setContentView(R.layout.search_and_add_trips);
			getSupportActionBar().hide();
			prefs = getSharedPreferences("twitprefsbangaluru",
					MODE_PRIVATE);		
			cityName = Global.cityName;
			city = Global.cityName;		
			databaseHelper = new PlacesDatabaseHelper(this);
			((MainApp)getApplicationContext()).setLocationReady(true);
			try {
				databaseHelper.prepareDatabase();
				databaseHelper.openDatabase();
				categoryMaps=databaseHelper.getCategories(cityId);
				databaseHelper.close();
			} catch (IOException e) {	
				finish();
			} catch (Exception exception) {			
				exception.printStackTrace();
			}			
			searchListView = (ListView)findViewById(R.id.searchlistview);			
			browseListView = (ListView)findViewById(R.id.listview);
			placeAdapterHelper = new ListingState();		
			findViewById(R.id.home).setOnClickListener(new EmptyClickListener(this));
			findViewById(R.id.bybrowse_on).setOnClickListener(new BrowseTabClickListener(this));
			findViewById(R.id.bysearch_on).setOnClickListener(new SearchTabClickListener(this));
			EditText searchBox = (EditText)findViewById(R.id.keyword);
			searchBox.setOnEditorActionListener(new KeywordSearchActionListener(this));
			// Each map's "Name" value is bound to the R.id.tone view of the smaller_height_row
			// layout.
			adapter = new SimpleAdapter(this,
					categoryMaps, R.layout.smaller_height_row, new String[] { "Name" },
					new int[] { R.id.tone });
			browseListView.setAdapter(adapter);
			browseListView.setOnItemClickListener(new CategoryItemClickListener(this));
		}

		

		
	}
