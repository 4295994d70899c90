/*
 * Shows the user's recent locations in a list. onCreate sets up the layout, preferences and places
 * database, then loadLocations shows a progress dialog and starts LoadRecentLocationsThread. That
 * thread fills recentLocations and posts updateListRunnable through the handler, which ranks the
 * entries and calls setLocations to attach a RecentLocationAdapter. Row taps go to
 * RecentLocationClickListener, which uses this activity's database, prefs and selection fields.
 */
package com.brimefen.settings;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.PlacesDatabaseHelper;
import com.brimefen.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class RecentLocation extends DivumActivity 
{
	LayoutInflater inflater;
	RelativeLayout loadLayout;
	ProgressDialog progressDialog;
	PlacesDatabaseHelper database;
	Runnable updateListRunnable=new RecentLocationsUpdater(this);
	/**
	 * Replaced by the worker thread's result, then shrunk by the updater as entries are moved into
	 * ranked order.
	 */
	ArrayList recentLocations=new ArrayList();
	Handler handler;
	private RecentLocationAdapter adapter;
	protected SharedPreferences prefs;
	ListView listView ;
	/**
	 * Set from the database lookup when a row is clicked; -1 is treated as no stored row.
	 */
	int selectedRowId;
	int selectedPosition = -1;
	
	/**
	 * Must run on the main thread because it sets the list adapter; the loop only prints each
	 * key/value pair.
	 */
	public void setLocations(ArrayList locations)
	{
		adapter = new RecentLocationAdapter(this, this, locations);
		Iterator iterator = locations.iterator();
		while(iterator.hasNext())
		{
			HashMap nextMap=(HashMap) iterator.next();
			Iterator innerIterator=nextMap.keySet().iterator();
			while(innerIterator.hasNext())
			{
				String key=(String) innerIterator.next();
				System.out.println("nbsdndnndsnd "+key+" ; "+(String) nextMap.get(key));
			}
			System.out.println("nbsdndnndsnd -------------------");
		}
		listView.setAdapter(adapter);
	}
	public void loadLocations()
	{
		handler=null;
		// The handler binds to the calling thread, the main thread here, so the posted runnable
		// runs there.
		handler=new Handler();
		progressDialog = null;
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("Please Wait ...");
		progressDialog.setMessage("Loading ...");
		progressDialog.setIndeterminate(true);
		progressDialog.show();
		LoadRecentLocationsThread loadRecentLocationsThread=new LoadRecentLocationsThread(this);
		loadRecentLocationsThread.start();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsingle);
		getSupportActionBar().hide();
		
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// "MCW" is the preferences file that the click listeners write location keys into.
		prefs = this.getSharedPreferences("MCW", MODE_PRIVATE); 

		int dpScreenDensity = dm.densityDpi;
		// Only medium-density screens (160 dpi) are locked to portrait.
		if(dpScreenDensity==160)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		loadLayout=(RelativeLayout)findViewById(R.id.b_load);
		loadLayout.setVisibility(View.INVISIBLE);
		
		listView = (ListView)findViewById(R.id.listview);
		((TextView)findViewById(R.id.listheader)).setText("RECENT LOCATIONS");
		((TextView)findViewById(R.id.listheader)).setTypeface(FontCache.getInstance().getMediumTypeface(this));
		findViewById(R.id.home).setOnClickListener(new NewLocationClickListener(this));
		
		database=new PlacesDatabaseHelper(this);
		try 
		{
			database.prepareDatabase();
		} 
		catch (IOException e) 
		{
			// finish does not end onCreate, so loadLocations below still runs.
			finish();
		}
		
		loadLocations();
	}
	
	@Override
	protected void onDestroy() 
	{
			super.onDestroy();
			if(progressDialog!=null)
			progressDialog.dismiss();
			if(database!=null)
			database.close();
			System.gc();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
}
