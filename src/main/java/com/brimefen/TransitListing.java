/*
 * Lists transit stops one page at a time. onCreate reads the category extras, clears
 * Global.trendingList, builds the request URL and calls checkInternet. onInternetConnected builds
 * the layout, themes the buttons for the category and starts the first TransitStopsTask.
 * onEndReached loads the next page once scrolling passes the last trigger point, adding a footer
 * and a progress dialog while the task runs. The fields page, loading, previousTotal and
 * totalCount decide when another page loads.
 */
package com.brimefen;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.Logger;

import java.util.ArrayList;
import java.util.List;

public class TransitListing extends DivumActivity implements OnEndReachedListener{

		final String TAG = "TransistListingPage";
		
		private LayoutInflater inflater;
		private View footerView;
		
		
		
		ListView listView;
		TransitStopsTask loadTask;
		
		String url = "";
		int categoryType = 0;
		String categoryID = "", subCategoryID = "";
		String categoryText = "";
				
		String filterParams = "&bus_flag=Y&path_flag=Y&subway_flag=Y";
		
		/**
		 * Stays -1 until a count is known; while it is -1, page*10 < totalCount is false, so no
		 * further page loads.
		 */
		int totalCount = -1;
		
		int page=1;  
		int previousTotal=0;
		/**
		 * Starts true, so scrolling cannot trigger a load before the first task ends; nothing in
		 * this class sets it back to false.
		 */
		boolean loading = true;
		
		List items = new ArrayList();
		ProgressDialog loadingDialog;
		
		@Override
		public void onEndReached(int currentFirstVisibleItem) {
			Logger.debug(TAG, "loading->"+loading+" |list.getChildCount()  "+(currentFirstVisibleItem)+" | previousTotal "+previousTotal);
			  // Loads only when no load is running, the first visible item has moved past the last
			  // trigger point, and results remain at ten per page, e.g. page 2 with totalCount 25
			  // gives 20 < 25, so page 3 loads.
			  if(loading==false && currentFirstVisibleItem>previousTotal && ((page*10)<totalCount)){
				  previousTotal=currentFirstVisibleItem; 
				  loading = true;   
	     
				  // page is advanced before the new task is created and started.
				  page = page + 1;            

				  listView.addFooterView(footerView);
				  
				  showLoading();
				  loadTask = new TransitStopsTask(this);
				  loadTask.execute();
		 }
		}
		
		@Override
		public void onInternetConnected() {
			super.onInternetConnected();

			
			setContentView(R.layout.listing);
			
			listView = (ListView)findViewById(R.id.list_listingPage);
			
			inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			footerView =  inflater.inflate(R.layout.list_footer, null);
			Button btn = (Button)findViewById(R.id.btnBack);
			btn.setOnClickListener(new BackClickListener(this));
			
			Button mapBtn = (Button)findViewById(R.id.btnMap);
			mapBtn.setOnClickListener(new MapClickListener(this));
			
			Global global = new Global();
			Button refineBtn = (Button)findViewById(R.id.btnRefine);
			Button searchBtn = (Button)findViewById(R.id.btnSearch);
			
			// categoryType indexes buttonDrawables counting from 1, so it must be at least 1 and
			// no larger than the array length.
			refineBtn.setBackgroundResource(global.buttonDrawables[categoryType-1]);
			mapBtn.setBackgroundResource(global.buttonDrawables[categoryType-1]);
			searchBtn.setBackgroundResource(global.buttonDrawables[categoryType-1]);
			
			
			setThemeColor(categoryType);
			
			TextView titleText = (TextView)findViewById(R.id.txtTitle);
			titleText.setText(categoryText.toUpperCase());
			
			showLoading();
			loadTask = new TransitStopsTask(this);
			loadTask.execute();
		}

		@Override
		public void hideProgress() {
			try {
				loadingDialog.dismiss();
			} catch (Exception e) {
			}
			
		}
		
		public void showLoading(){
			
			try {
				// The dialog can be cancelled, which calls ListingCancelListener; any failure to
				// show it is ignored.
				loadingDialog = ProgressDialog.show(TransitListing.this, "Loading...",
		                "Please wait...");
				loadingDialog.setCancelable(true);
				
				loadingDialog.setOnCancelListener(new ListingCancelListener(this));
			} catch (Exception e) {
			}
			
	    }
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);	
			Global.trendingList.clear();
			Bundle bi=this.getIntent().getExtras();
			categoryType = bi.getInt("categoryType");
			categoryID = bi.getString("categoryID");
			subCategoryID = bi.getString("subCategoryID");
			categoryText = bi.getString("categoryText");
			getSupportActionBar().hide();
			
			// filterParams asks for bus, path and subway results together; the coordinates and
			// time are fixed in the URL.
			url = "http://api.example/transist/transist_nyc_main.php?format=json&api_key=YOUR_API_KEY"+filterParams+"&lat=38.914135&lon=-77.021890&time=12:25:127";
			
		    // The layout is built in onInternetConnected rather than here.
		    checkInternet();
		}
}
