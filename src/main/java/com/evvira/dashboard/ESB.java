/*
 * Shows a schedule grid whose cells are sized from the screen width, and fills it from a request
 * covering the calendar's current date up to two days later. After onCreate hides the action bar
 * and calls checkInternet, the onInternetConnected override inflates the layout and hides the
 * third row. It then binds the date cells, the nine triangle cells and their labels, gives each
 * cell the same square size, wires the back and date buttons, and calls loadData last. loadData
 * reads and advances the shared calendar to form the from and to dates, puts them into requestUrl
 * and starts a ScheduleLoadTask. monthAbbreviation maps a two-digit month string to its label.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

public class ESB extends DivumActivity {

	ScheduleLoadTask dataLoader;
	JSONArray dataArray;
	String requestUrl = "";
	ImageView backButton, dateButton, triangle1ColorImage, triangle1CoverImage, triangle2ColorImage, triangle2CoverImage, triangle3ColorImage, triangle3CoverImage, triangle4ColorImage, triangle4CoverImage, triangle5ColorImage, triangle5CoverImage, triangle6ColorImage, triangle6CoverImage, triangle7ColorImage, triangle7CoverImage, triangle8ColorImage, triangle8CoverImage, triangle9ColorImage, triangle9CoverImage;
	TextView colorText1, colorText2, colorText3, colorText4, colorText5, colorText6, colorText7, colorText8, colorText9, monthLabel1, monthLabel2, monthLabel3, dateLabel1, dateLabel2, dateLabel3, infoLabel1, infoLabel2, infoLabel3;
	RelativeLayout row1Layout, row2Layout, dateLayout1, dateLayout2, dateLayout3, triangleLayout1, triangleLayout2, triangleLayout3, triangleLayout4, triangleLayout5, triangleLayout6, triangleLayout7, triangleLayout8, triangleLayout9;
	List eventList = new ArrayList();
	LayoutInflater inflater;
	Calendar calendar;
	int screenCellWidth, cellSize;
	String[] monthLabels = null;
	String[] dateLabels = null;
	String[] infoLabels = null;

	/**
	 * Matches only zero-padded two-digit strings: "07" gives "JUL", while "7", "13" or an empty
	 * string fall through every branch and return the empty string. A null month throws
	 * NullPointerException from the first equals call.
	 */
	public String monthAbbreviation(String month) {

		String abbr = "";

		if (month.equals("01")) {
			abbr = "JAN";
		}
		else if (month.equals("02")) {
			abbr = "FEB";
		}
		else if (month.equals("03")) {
			abbr = "MAR";
		}
		else if (month.equals("04")) {
			abbr = "APR";
		}
		else if (month.equals("05")) {
			abbr = "MAY";
		}
		else if (month.equals("06")) {
			abbr = "JUN";
		}
		else if (month.equals("07")) {
			abbr = "JUL";
		}
		else if (month.equals("08")) {
			abbr = "AUG";
		}
		else if (month.equals("09")) {
			abbr = "SEP";
		}
		else if (month.equals("10")) {
			abbr = "OCT";
		}
		else if (month.equals("11")) {
			abbr = "NOV";
		}
		else if (month.equals("12")) {
			abbr = "DEC";
		}
		return abbr;
	}

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_esb);
     
		screenCellWidth = getWindowManager().getDefaultDisplay().getWidth();
		// Four square cells share each row after 20 px is set aside, and integer division drops
		// the remainder. A 1080 px wide display gives (1080 - 20) / 4 = 265 px per cell.
		cellSize = (screenCellWidth - 20) / 4;	 
		inflater = LayoutInflater.from(this);
		// A fresh Calendar at the current time is made on each call, so every connected pass
		// starts the date window at today. loadData depends on this field being set first.
		calendar = Calendar.getInstance();
		// View.GONE removes the rel_row3 container from layout as well as from sight, so it takes
		// up no space.
		findViewById(R.id.rel_row3).setVisibility(View.GONE);
		
		row1Layout = (RelativeLayout)findViewById(R.id.rel_row1);
		row2Layout = (RelativeLayout)findViewById(R.id.rel_row2);
		
		dateLayout1 = (RelativeLayout)findViewById(R.id.rel_date1);
		triangle1ColorImage = (ImageView)findViewById(R.id.img_triangle1_color);
		triangle1CoverImage = (ImageView)findViewById(R.id.img_triangle1_cover);
		
		triangle2ColorImage = (ImageView)findViewById(R.id.img_triangle2_color);
		triangle2CoverImage = (ImageView)findViewById(R.id.img_triangle2_cover);
		
		triangle3ColorImage = (ImageView)findViewById(R.id.img_triangle3_color);
		triangle3CoverImage = (ImageView)findViewById(R.id.img_triangle3_cover);
		
		dateLayout2 = (RelativeLayout)findViewById(R.id.rel_date2);
		triangle4ColorImage = (ImageView)findViewById(R.id.img_triangle4_color);
		triangle4CoverImage = (ImageView)findViewById(R.id.img_triangle4_cover);
		
		triangle5ColorImage = (ImageView)findViewById(R.id.img_triangle5_color);
		triangle5CoverImage = (ImageView)findViewById(R.id.img_triangle5_cover);
		
		triangle6ColorImage = (ImageView)findViewById(R.id.img_triangle6_color);
		triangle6CoverImage = (ImageView)findViewById(R.id.img_triangle6_cover);
		
		dateLayout3 = (RelativeLayout)findViewById(R.id.rel_date3);
		triangle7ColorImage = (ImageView)findViewById(R.id.img_triangle7_color);
		triangle7CoverImage = (ImageView)findViewById(R.id.img_triangle7_cover);
		
		triangle8ColorImage = (ImageView)findViewById(R.id.img_triangle8_color);
		triangle8CoverImage = (ImageView)findViewById(R.id.img_triangle8_cover);
		
		triangle9ColorImage = (ImageView)findViewById(R.id.img_triangle9_color);
		triangle9CoverImage = (ImageView)findViewById(R.id.img_triangle9_cover);
		
		triangleLayout1 = (RelativeLayout)findViewById(R.id.rel_triangle1);
		triangleLayout2 = (RelativeLayout)findViewById(R.id.rel_triangle2);
		triangleLayout3 = (RelativeLayout)findViewById(R.id.rel_triangle3);
		triangleLayout4 = (RelativeLayout)findViewById(R.id.rel_triangle4);
		triangleLayout5 = (RelativeLayout)findViewById(R.id.rel_triangle5);
		triangleLayout6 = (RelativeLayout)findViewById(R.id.rel_triangle6);
		triangleLayout7 = (RelativeLayout)findViewById(R.id.rel_triangle7);
		triangleLayout8 = (RelativeLayout)findViewById(R.id.rel_triangle8);
		triangleLayout9 = (RelativeLayout)findViewById(R.id.rel_triangle9);
		
		colorText1 = (TextView)findViewById(R.id.txt_color1);
		colorText2 = (TextView)findViewById(R.id.txt_color2);
		colorText3 = (TextView)findViewById(R.id.txt_color3);
		colorText4 = (TextView)findViewById(R.id.txt_color4);
		colorText5 = (TextView)findViewById(R.id.txt_color5);
		colorText6 = (TextView)findViewById(R.id.txt_color6);
		colorText7 = (TextView)findViewById(R.id.txt_color7);
		colorText8 = (TextView)findViewById(R.id.txt_color8);
		colorText9 = (TextView)findViewById(R.id.txt_color9);
		
		monthLabel1 = (TextView)findViewById(R.id.txt_month1);
		monthLabel2 = (TextView)findViewById(R.id.txt_month2);
		monthLabel3 = (TextView)findViewById(R.id.txt_month3);
		
		dateLabel1 = (TextView)findViewById(R.id.txt_date1);
		dateLabel2 = (TextView)findViewById(R.id.txt_date2);
		dateLabel3 = (TextView)findViewById(R.id.txt_date3);
		
		infoLabel1 = (TextView)findViewById(R.id.txt_info1);
		infoLabel2 = (TextView)findViewById(R.id.txt_info2);
		infoLabel3 = (TextView)findViewById(R.id.txt_info3);
		
		// The sizes are written straight into each view's existing LayoutParams without
		// requestLayout. This works because it runs right after setContentView, before the first
		// layout pass. Each group of four cells, one date cell and three triangle cells, matches
		// the divisor of 4 used for cellSize.
		dateLayout1.getLayoutParams().width = cellSize;
		dateLayout1.getLayoutParams().height = cellSize;
		triangleLayout1.getLayoutParams().width = cellSize;
		triangleLayout1.getLayoutParams().height = cellSize;
		triangleLayout2.getLayoutParams().width = cellSize;
		triangleLayout2.getLayoutParams().height = cellSize;
		triangleLayout3.getLayoutParams().width = cellSize;
		triangleLayout3.getLayoutParams().height = cellSize;
		
		dateLayout2.getLayoutParams().width = cellSize;
		dateLayout2.getLayoutParams().height = cellSize;
		triangleLayout4.getLayoutParams().width = cellSize;
		triangleLayout4.getLayoutParams().height = cellSize;
		triangleLayout5.getLayoutParams().width = cellSize;
		triangleLayout5.getLayoutParams().height = cellSize;
		triangleLayout6.getLayoutParams().width = cellSize;
		triangleLayout6.getLayoutParams().height = cellSize;
		
		dateLayout3.getLayoutParams().width = cellSize;
		dateLayout3.getLayoutParams().height = cellSize;
		triangleLayout7.getLayoutParams().width = cellSize;
		triangleLayout7.getLayoutParams().height = cellSize;
		triangleLayout8.getLayoutParams().width = cellSize;
		triangleLayout8.getLayoutParams().height = cellSize;
		triangleLayout9.getLayoutParams().width = cellSize;
		triangleLayout9.getLayoutParams().height = cellSize;


		backButton = (ImageView)findViewById(R.id.btn_back);
		backButton.setOnClickListener(new EsbCloseListener(this));
		dateButton = (ImageView)findViewById(R.id.btn_date);
		dateButton.setOnClickListener(new DatePickerClickListener(this));

		// Called last, after calendar is set, because loadData reads calendar and would throw
		// NullPointerException on a null field.
		loadData();


	}

	public void loadData() {
		// Calendar.MONTH is zero-based, hence the + 1. Month and day are not zero-padded, so a day
		// in March gives a month part of 3 rather than 03.
		String dateFrom = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
		// add moves the shared calendar itself and rolls over month and year ends; for example,
		// day 30 of a 31-day month becomes day 1 of the next month. The calendar is never moved
		// back, so a second loadData call without a new onInternetConnected starts its window at
		// the previous dateTo.
		calendar.add(Calendar.DATE, 2);
		String dateTo = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

		// The date range goes in last. deviceId and userId come from inherited state and Global
		// supplies the app and city names, all concatenated as they are.
		requestUrl = "http://prod.india.appserver.example/lightning/lightning.php?format=json&api_key=YOUR_API_KEY&Appname=" + Global.appName + "&deviceId=" + deviceId + "&city=" + Global.cityName + "&city_name=" + Global.cityName + "&user_id=" + userId + "&date_from=" + dateFrom + "&date_to=" + dateTo;
		// A new task object is made on each call, and dataLoader keeps only the latest one.
		dataLoader = new ScheduleLoadTask(this);
		dataLoader.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// No URL is built here; requestUrl stays empty until loadData runs from
		// onInternetConnected.
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		checkInternet();
	}

}
