/*
 * Shows a list fetched from the feed URL passed in the "URL" extra, under the upper-cased "TITLE"
 * extra. onCreate raises a progress dialog, binds the views and calls loadFeed, which starts
 * RouteFetchTask with this activity and the XML_ROUTE_DETAILS feed type. populateList wraps items
 * in a RouteDetailsAdapter, attaches it to listView and closes the dialog.
 */
package com.brimefen;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.feed.FeedType;
import com.ixrelor.nonui.RouteDetailsAdapter;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;

import java.util.ArrayList;
import java.util.List;

public class Public_Transit_Route_Details extends DivumActivity
{
	Typeface typeface;
	TextView titleView;
	ProgressDialog loadingDialog;
	ListView listView;
	String url = "";
	String title = "";
	List items = new ArrayList();
	final Handler	handler	= new Handler();
    final Runnable	runnable	= new RouteDetailsRefreshRunnable(this);
    private void loadFeed(FeedType type)
	{
		try
		{
			new RouteFetchTask(this).execute(type);
		}
		catch (Exception e)
		{
			System.out.println("Error in Main Load feed method");
			hideProgress();
		}
		
	}
	@Override
	public void hideProgress()
	{
		// Not null-guarded: showProgress must have run first, which onCreate does before loadFeed.
		loadingDialog.dismiss();
	}
	public void showProgress()
	{
		loadingDialog = ProgressDialog.show(this, "Loading...", "Please wait...");
		loadingDialog.setCancelable(true);
	}
	protected void populateList()
	{
		// If building or attaching the adapter throws, the exception is dropped and the progress
		// dialog stays open.
		try
		{

			RouteDetailsAdapter eadp = new RouteDetailsAdapter(this, items);
			//Assign adapter to ListView
			listView.setAdapter(eadp);
			hideProgress();
			
		}
		catch (Exception e)
		{
			
		}

	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.public_transitmap_list);
		getSupportActionBar().hide();
		
		showProgress();
		
		Bundle b = getIntent().getExtras();
		url = b.getString("URL");
		title = b.getString("TITLE");
		
		typeface = FontCache.getInstance().getRegularTypeface(this);
		titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setTypeface(typeface);
		// A missing "TITLE" extra leaves title null, and toUpperCase then throws.
		titleView.setText(title.toUpperCase());
		Button btnBack = (Button)findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new RouteDetailsFinishListener(this));

		listView = (ListView) findViewById(R.id.mylist);
		loadFeed(FeedType.XML_ROUTE_DETAILS);

	}
	
	
}
