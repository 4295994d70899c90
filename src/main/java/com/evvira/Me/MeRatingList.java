/*
 * Lists the places the user has rated, ten per page, using RatingListLoader, which fetches each
 * page and appends it to items. ratingLabel turns a numeric rating into a short word label, and
 * categories holds nine groups of category ids. The loader uses those groups to give each item a
 * category position. onEndReached uses the same paging rule as the gallery list to load the next
 * page when the list end is reached.
 */
package com.evvira.Me;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MeRatingList extends DivumActivity implements OnEndReachedListener {
	
	ListView listView;
	String url = "";
	List items = new ArrayList();
	int page = 1;
	int totalRecords = 0;
	String selectedColor = "";
	int lastRequestedPosition = 0;
	/**
	 * Each entry is a list of category ids; an item's position is its group index plus one, as
	 * found by RatingListLoader.positionOf.
	 */
	List categories = new ArrayList();

	/**********************************************************************************************
	 ****************************** Maps a numeric rating to its label ****************************
	 **********************************************************************************************/
	
	final String ratingLabel(String rating) {
		// The rating is halved with integer division: "2" and "3" give NAH, "4" and "5" give MEH,
		// "7" gives 3 and KAY, and "10" or "11" give YAY. Any other result keeps the default NAH,
		// and a non-numeric value throws NumberFormatException.
		String str = "NAH";
		int i = Integer.parseInt(rating) / 2;
		if (i == 1) {
			str = "NAH";
		} else if (i == 2) {
			str = "MEH";
		} else if (i == 3) {
			str = "KAY";
		} else if (i == 4) {
			str = "YUP";
		} else if (i == 5) {
			str = "YAY";
		}
		return str;
	}

	@Override
	public void onEndReached(int position) {
		// Same rule as the gallery: with 25 records, page 3 (30) stops further loads, and a
		// position not past the last request is ignored.
		if ((this.page * 10 < this.totalRecords) && (position > this.lastRequestedPosition)) {
			this.lastRequestedPosition = position;
			this.page = (1 + this.page);
			showProgress("Loading");
			new RatingListLoader(this).execute(new Void[0]);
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
		
		// Exactly nine groups are added, the number positionOf loops over. The id "4" appears in
		// both the third and the eighth group, and positionOf returns the first match, 3.
		this.categories.add(Arrays.asList(new String[] { "1", "3" }));
		this.categories.add(Arrays.asList(new String[] { "2" }));
		this.categories.add(Arrays.asList(new String[] { "26", "4" }));
		this.categories.add(Arrays.asList(new String[] { "11", "12","31", "14", "15", "33" }));
		this.categories.add(Arrays.asList(new String[] { "20" }));
		this.categories.add(Arrays.asList(new String[] { "6", "27","28", }));
		this.categories.add(Arrays.asList(new String[] { "29","35", "36" }));
		this.categories.add(Arrays.asList(new String[] { "16","4", "17", "18", "19", "21", "7" }));
		this.categories.add(Arrays.asList(new String[] { "9", "34" }));
		
		showProgress("Loading");
		this.url = ("http://prod.india.placely.example/lists/user_rating_info.php?&format=json&Userid="
				+ Global.locationState.getUserId() + "&limit=10&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + "&api_key=YOUR_API_KEY");
		// The first load is started before totalRecords is set to -1; the loader overwrites that
		// value with the server's total_records.
		new RatingListLoader(this).execute(new Void[0]);
		this.listView = ((ListView) findViewById(R.id.list_listingPage));
		((TextView) findViewById(R.id.defaultTitle)).setText("I'VE RATED");
		// -1 keeps onEndReached from paging until the first response sets the total.
		this.totalRecords = -1;
		this.page = 1;
		this.lastRequestedPosition = 0;
		((Button) findViewById(R.id.btn_back)).setOnClickListener(new RatingBackListener(this));
}
}
