/*
 * Map screen that reads title, lat, lon and dist from the launching intent as strings, hides the
 * action bar, inflates the layout and wires the back, directions and distance buttons to listener
 * classes that receive this activity. The index, coordinate arrays, names and selectedIndex fields
 * keep their initial values here.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.widget.Button;

import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.DivumMapActivity;
import com.brimefen.R;

public class TrendingDetailsMap extends DivumMapActivity{
	Button backButton, directionsButton, distanceButton;

	private String title;

	/**
	 * The coordinates and distance stay as the strings passed in; nothing here parses them.
	 */
	String latitude,longitude,distance;
	final String mapName="Local Map";

	int index=0;

	double[] lats = null,lons=null;
	String[] names=null;
	int selectedIndex = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent must carry extras: getExtras() returns null otherwise, and the next line
		// throws NullPointerException.
		Bundle extras = getIntent().getExtras();
		this.title		=	extras.getString("title");
		this.latitude		=	extras.getString("lat");
		this.longitude		=	extras.getString("lon");
		this.distance		=	extras.getString("dist");

		AppUtils.logDebug("title :"+title);
		AppUtils.logDebug("lat :"+latitude);
		AppUtils.logDebug("lon :"+longitude);

		getSupportActionBar().hide();

		setContentView(R.layout.dashboard_trending_details_map);

		backButton = (Button) findViewById(R.id.btnBack);
		directionsButton = (Button) findViewById(R.id.directions);
		distanceButton = (Button) findViewById(R.id.distance);

		backButton.setOnClickListener(new MapCloseListener(this));

		directionsButton.setOnClickListener(new DirectionsClickListener(this));
		distanceButton.setOnClickListener(new DistanceClickListener(this));
	}
}
