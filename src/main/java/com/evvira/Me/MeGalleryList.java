/*
 * Shows the user's uploaded pictures in a grid and fetches them ten at a time from the
 * picture-info endpoint through LoadPicturesTask. The first page loads in onCreate, and
 * onEndReached asks for the next page when the user scrolls to the end. The task reads this
 * activity's url, page and list fields and writes the total count back into totalRecords.
 */
package com.evvira.Me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

public class MeGalleryList extends DivumActivity implements OnEndReachedListener {

	String url = "";
	ListView listView;
	GridView gridView;
	/************************************** Initializing Arrays, Declaring Variables *************/
	List items = new ArrayList();
	/**
	 * page, totalRecords and lastRequestedPosition together decide in onEndReached whether another
	 * page is fetched.
	 */
	int page = 1;
	int totalRecords = 0;
	String selectedColor = "";
	int lastRequestedPosition = 0;
	ArrayList pictureList = new ArrayList();
	ArrayList pictureDetails = new ArrayList();

	@Override
	public void onEndReached(int position) {
		// More pages exist while page*10 is below the total. With 25 records, page 2 gives 20 <
		// 25, so page 3 loads; page 3 gives 30, so loading stops. A position no greater than the
		// last one stops repeat requests from the same scroll end.
		if ((this.page * 10 < this.totalRecords) && (position > this.lastRequestedPosition)) {
			this.lastRequestedPosition = position;
			this.page = (1 + this.page);
			showProgress("Loading");
			new LoadPicturesTask(this).execute(new Void[0]);
		}
	}

	/**********************************************************************************************
	 ************************** Activity Override Method (OnCreate Method) ************************
	 **********************************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_section_rating);
		getSupportActionBar().hide();

		showProgress("Loading");
		// The request asks for 10 records per page, matching the 10 used in onEndReached; the page
		// number is added by the task.
		this.url = ("http://prod.india.placely.example/lists/user_picture_info.php?&format=json&Userid="
				+ Global.locationState.getUserId() + "&limit=10&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + "&api_key=YOUR_API_KEY");
		new LoadPicturesTask(this).execute(new Void[0]);
		((TextView) findViewById(R.id.defaultTitle)).setText("GALLERY");
		this.listView = ((ListView) findViewById(R.id.list_listingPage));
		this.listView.setVisibility(View.GONE);
		this.gridView = ((GridView) findViewById(R.id.gridview));
		this.gridView.setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.defaultImage)).setBackgroundResource(R.drawable.me_picture);
		// A total of -1 keeps onEndReached from paging until a loaded response sets the real
		// count.
		this.totalRecords = -1;
		this.page = 1;
		this.lastRequestedPosition = 0;
		((Button) findViewById(R.id.btn_back)).setOnClickListener(new CloseOnClickListener(this));
}
}
