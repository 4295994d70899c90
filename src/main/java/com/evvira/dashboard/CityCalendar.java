/*
 * Shows a DateSliderView above a list of calendar entries. onCreate reads the intent's date and
 * builds calendarUrl before checkInternet; onInternetConnected then builds the layout, starts the
 * slider at that date and runs CalendarEventsTask. populateCalendar redraws the list from the
 * items it is given and sets the header, footer and share button from the three show flags.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvira.dateslider.DateSelectionListener;
import com.evvira.dateslider.DateSliderView;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

/**
 * The city's calendar: a date slider over the day's entries, opened from the dashboard's calendar
 * tile with the server's date in "date"; each entry opens its link, share opens CityCalendarShare.
 */
public class CityCalendar extends DivumActivity {

	LinearLayout dateSliderLayout, listLayout;
	TextView headerText, footerText;
	Button shareButton;
	DateSelectionListener dateChangeListener = new DateSelectionHandler(this);
	/**
	 * selectedDate is the date taken from the intent; currentDate is the date whose entries are
	 * listed and which heads the list.
	 */
	String selectedDate = "", currentDate = "";
	String calendarUrl = "";
	CalendarEventsTask loadTask;
	/**
	 * All three are false until set, so the header, the footer and the share button stay hidden.
	 */
	boolean showHeader, showFooter, showShare;
	List<AttractionItem> items = new ArrayList<AttractionItem>();
	JSONArray days;
	int count = 0;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.city_calendar);
		dateSliderLayout = (LinearLayout) findViewById(R.id.lay_date_slider);
		listLayout = (LinearLayout) findViewById(R.id.lay_calendar_list);
		headerText = (TextView) findViewById(R.id.txt_calendar_header);
		footerText = (TextView) findViewById(R.id.txt_calendar_footer);
		shareButton = (Button) findViewById(R.id.btnShare);
		findViewById(R.id.btnBack).setOnClickListener(new CityCalendarBackListener(this));
		findViewById(R.id.btnToday).setOnClickListener(new CalendarTodayListener(this));
		shareButton.setOnClickListener(new CalendarShareListener(this));

		Calendar c = Calendar.getInstance();
		// A missing date, or one not in yyyy-MM-dd form, makes the parse fail quietly, and the
		// slider opens on today.
		try {
			c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(selectedDate));
		} catch (Exception e) {
		}
		dateSliderLayout.addView(new DateSliderView(this, dateChangeListener, c));
		currentDate = selectedDate;
		loadTask = new CalendarEventsTask(this);
		loadTask.execute();
	}

	/**
	 * One row a day's entry: its name, date and description; a tap opens the entry's link.
	 */
	void populateCalendar(List<AttractionItem> items) {
		// Removing the old rows first makes each call a full redraw rather than an append.
		listLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < items.size(); i++) {
			View row = inflater.inflate(R.layout.city_calendar_row, listLayout, false);
			((TextView) row.findViewById(R.id.txt_name)).setText(items.get(i).getText());
			((TextView) row.findViewById(R.id.txt_date)).setText(items.get(i).getStartDate());
			((TextView) row.findViewById(R.id.txt_desc)).setText(items.get(i).getInfo());
			// Each row's listener gets its index and the list, so a tap reaches the item at that
			// position.
			row.setOnClickListener(new CalendarItemClickListener(this, i, items));
			listLayout.addView(row);
		}
		headerText.setText(currentDate);
		headerText.setVisibility(showHeader ? View.VISIBLE : View.GONE);
		// The footer shows only for an empty day: with showFooter set and three entries, it stays
		// hidden.
		footerText.setVisibility(showFooter && items.isEmpty() ? View.VISIBLE : View.GONE);
		// Share needs at least one entry: with showShare set and no entries, the button is hidden.
		shareButton.setVisibility(showShare && !items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		selectedDate = getIntent().getStringExtra("date");
		calendarUrl = "http://prod.india.appserver.example/calendar/get_calendar_day.php?format=json&api_key=YOUR_API_KEY&city="
				+ Global.cityName + "&device_id=" + deviceId;
		checkInternet();
	}
}
