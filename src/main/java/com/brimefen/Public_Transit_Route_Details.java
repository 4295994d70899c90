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
	Typeface typeface4;
	TextView titleView;
	ProgressDialog progressDialog4;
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
		progressDialog4.dismiss();
	}
	public void showProgress()
	{
		progressDialog4 = ProgressDialog.show(this, "Loading...", "Please wait...");
		progressDialog4.setCancelable(true);
	}
	protected void populateList()
	{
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
		
		typeface4 = FontCache.getInstance().getRegularTypeface(this);
		titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setTypeface(typeface4);
		titleView.setText(title.toUpperCase());
		Button btnBack = (Button)findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new RouteDetailsFinishListener(this));

		listView = (ListView) findViewById(R.id.mylist);
		loadFeed(FeedType.XML_ROUTE_DETAILS);

	}
	
	
}
