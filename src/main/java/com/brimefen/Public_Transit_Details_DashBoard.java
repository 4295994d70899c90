/*
 * Shows the detail screen for one transit stop. onCreate binds the views, reads the stop's extras,
 * builds the request URL into url and starts DashboardLoadTask, while a cancelable progress dialog
 * covers the screen. The fields are state shared with the listener and task classes, each of which
 * receives this activity. stops holds AttractionItem entries: showStops feeds all of them to a
 * list adapter, and addStopViews turns the first three into image or text badges.
 */
package com.brimefen;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.ListingDetailsAdapter;
import com.ixrelor.utility.DivumMapActivity;
import com.ixrelor.utility.HeightListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Public_Transit_Details_DashBoard extends DivumMapActivity
{
		
	final String logTag = "Public_Transit_Details_DashBoard";
	TextView title, distanceView, whereTitle, arriveMin, whenTitle, subtitle;
	Button mapButton, alertButton;
	String categoryId = "", categoryName = "", transitType = "", masterId = "", address="";
	int categoryType = 1;
	LinearLayout imageContainer;
	String url = "";
	private int selectedPosition = 0;
	ProgressDialog loadingDialog;
	JSONObject json;
	String distanceValue = "";
	/**
	 * Raw list whose entries are cast to AttractionItem in addStopViews, so any other element type
	 * throws ClassCastException there.
	 */
	List stops = new ArrayList();
	ImageView whenImage;
	RelativeLayout whereHideLayout, whereLayout;
	RelativeLayout whenHideLayout, whenLayout;
	Boolean whereShown = false;
	Boolean whenShown = false;
	ImageView whereImage;
	ImageView whoImage;
	TextView whenImageText;
	
	/**
	 * A false flag maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
	 * space instead of leaving a blank gap.
	 */
	void setViewVisible(View v, boolean visible)
	{
		if (visible)
		{
			v.setVisibility(View.VISIBLE);
		}
		else{
			v.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Upper-cases the category name into the title and keeps only the first five characters of the
	 * distance plus " mi", so "0.78341" becomes "0.783 mi". A distance shorter than five
	 * characters, or a null one, throws here; the catch only logs it, so the title is already set
	 * but the distance text keeps its old value.
	 */
	private void updateHeader()
	{
		try
		{
			title.setText(categoryName.toUpperCase());
			distanceView.setText((distanceValue.subSequence(0, 5).toString()) + " mi");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void hideProgress()
	{
		try
		{
			loadingDialog.dismiss();
		}
		catch (Exception e)
		{}
	}
	
	/**
	 * Builds a new adapter over the whole stops list on each call and scrolls to the entry before
	 * selectedPosition; any failure, such as the list view missing from the layout, is only
	 * logged.
	 */
	public void showStops()
	{
		try
		{
			HeightListView listview = (HeightListView) findViewById(R.id.mylist);
			ListingDetailsAdapter adapter = new ListingDetailsAdapter(this, stops);
			listview.setAdapter(adapter);
			listview.setSelection(selectedPosition - 1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void addStopViews()
	{
		// With five stops max becomes 3, with two it stays 2, and with none the loop body never
		// runs.
		int max = stops.size();
		// show at most 3 labels
		if (stops.size() > 3)
		{
			max = 3;
		}
		// imageContainer is not cleared here, so each call appends another set of badges after any
		// already there.
		for (int i = 0; i < max; i++)
		{
			// A path longer than two characters counts as usable, and the image URL is that path
			// followed by the stop name and ".png".
			if (((AttractionItem) stops.get(i)).getImagePath().length() > 2)
			{
				ImageView imageView = new ImageView(this);
				// The tag holds the same URL that is passed to the loader on the next line.
				imageView.setTag(((AttractionItem) stops.get(i)).getImagePath() + ((AttractionItem) stops.get(i)).getName() + ".png");
				ImageLoader.getInstance().displayImage(((AttractionItem) stops.get(i)).getImagePath() + ((AttractionItem) stops.get(i)).getName() + ".png", imageView, MainApp.thumbOptions);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(10, 4, 0, 0);
				imageContainer.addView(imageView, params);
				
				// whenImage is retargeted for each stop that has an image, so after the loop it
				// shows the last such stop among the first three.
				whenImage.setVisibility(View.VISIBLE);
				whenImage.setTag(((AttractionItem) stops.get(i)).getImagePath() + ((AttractionItem) stops.get(i)).getName() + ".png");
				ImageLoader.getInstance().displayImage(((AttractionItem) stops.get(i)).getImagePath() + ((AttractionItem) stops.get(i)).getName() + ".png", whenImage, MainApp.detailOptions);
			}
			else
			{
				// Stops without a usable path get a white text badge on the transit border
				// background instead of an image.
				TextView txtCapName = new TextView(this);
				txtCapName.setTextColor(Color.WHITE);
				txtCapName.setPadding(10, 5, 10, 5);
				txtCapName.setText(((AttractionItem) stops.get(i)).getName());
				txtCapName.setBackgroundResource(R.drawable.transitbordercolor);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(10, 4, 0, 0);
				imageContainer.addView(txtCapName, params);
				
				// Like whenImage, whenImageText ends up showing the last text-only stop among
				// those handled.
				whenImageText.setVisibility(View.VISIBLE);
				whenImageText.setBackgroundResource(R.drawable.transitbordercolor);
				whenImageText.setText(((AttractionItem) stops.get(i)).getName());
			}
			
		}
	}
	
	public void showLoading()
	{
		try
		{
			// ProgressDialog.show both creates and displays the dialog. Because it is cancelable,
			// backing out of it runs DashboardCancelListener with this activity.
			loadingDialog = ProgressDialog.show(this, "Loading...", "Please wait...");
			loadingDialog.setCancelable(true);
			loadingDialog.setOnCancelListener(new DashboardCancelListener(this));
		}
		catch (Exception e)
		{}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		
		// setContentView must run before every findViewById below, or each lookup returns null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.public_transit_details);
		getSupportActionBar().hide();
		// The dialog is raised before the views are bound and the task starts, so it covers the
		// whole load; hideProgress closes it.
		showLoading();
		
		// Empties the five shared Global lists each time this screen is created.
		Global.eventsList.clear();
		Global.venuesList.clear();
		Global.newsList.clear();
		Global.headlinesList.clear();
		Global.trendingList.clear();
		
		setThemeColor(categoryType);
		
		title = (TextView) findViewById(R.id.txt_title);
		distanceView = (TextView) findViewById(R.id.txt_distance);
		whereTitle = (TextView) findViewById(R.id.txt_where_title);
		arriveMin = (TextView) findViewById(R.id.arrive_min);
		whenTitle = (TextView) findViewById(R.id.txt_when_title1);
		
		mapButton = (Button) findViewById(R.id.btnMap);
		alertButton = (Button) findViewById(R.id.btnAlert);
		whenImage = (ImageView) findViewById(R.id.when_image);
		whenImageText = (TextView) findViewById(R.id.when_image_txt);
		imageContainer = (LinearLayout) findViewById(R.id.linear_image);
		
		whereLayout = (RelativeLayout) findViewById(R.id.rel_where);
		whereHideLayout = (RelativeLayout) findViewById(R.id.rel_where_hide);
		whenLayout = (RelativeLayout) findViewById(R.id.rel_when);
		whenHideLayout = (RelativeLayout) findViewById(R.id.rel_when_hide);
		whereImage = (ImageView) findViewById(R.id.where_image);
		whoImage = (ImageView) findViewById(R.id.who_image);
		subtitle = (TextView) findViewById(R.id.txt_subTitle);
		
		alertButton.setOnClickListener(new DashboardOpenRouteListener(this));
		mapButton.setOnClickListener(new DashboardStopMapListener(this));
		whereHideLayout.setOnClickListener(new DashboardStopMapButtonListener(this));
		whereLayout.setOnClickListener(new DashboardToggleFirstListener(this));
		whenLayout.setOnClickListener(new DashboardToggleSecondListener(this));
		
		Button back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(new DashboardFinishListener(this));
		
		// getExtras returns null when the intent carries no extras, and then getInt throws, so
		// callers must always send these keys.
		Bundle b = getIntent().getExtras();
		categoryType = b.getInt("categoryType");
		masterId = b.getString("Mcw_Master_Id");
		categoryName = b.getString("category_Name");
		categoryId = b.getString("category_Id");
		transitType = b.getString("transist_type");
		address = b.getString("address");
		distanceValue = b.getString("distance");
		String key = "YOUR_API_KEY";
		// The transit type and stop id go through the one-argument URLEncoder.encode, which uses
		// the platform default charset. The time parameter is fixed at "10:00:00".
		url = "http://backend.example/transit/servicecall_transit_details_page.php?format=json" + "&transist_type=" + URLEncoder.encode(transitType) + "&stop_id=" + URLEncoder.encode(categoryId) + "&time=" + "10:00:00" + "&city_name=" + Global.cityName + "&api_key=" + key;
		// url is assigned before the task is started, and updateHeader runs only after the extras
		// it displays have been read.
		new DashboardLoadTask(this).execute();
		updateHeader();
	}
}
