/*
 * Lists one calendar day's entries for sharing. onCreate reads currentDate and builds calendarUrl
 * before checkInternet; onInternetConnected sets up the layout and the cancel and share buttons,
 * then starts CalendarLoader. populateCalendar draws a row per entry, and each row hands its own
 * card to a CalendarDayClickListener.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Picks one of the calendar's entries for "currentDate" and shares it; opened from CityCalendar,
 * cancel returns 666.
 */
public class CityCalendarShare extends DivumActivity {

	LinearLayout daysLayout;
	List<RelativeLayout> cards = new ArrayList<RelativeLayout>();
	List<AttractionItem> items = new ArrayList<AttractionItem>();
	String calendarUrl = "", currentDate = "";
	String title, subtitle;
	JSONArray days;
	/**
	 * selectedIndex starts at 0, the first entry.
	 */
	int selectedIndex = 0, dayCount = 0;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.city_calendar_share);
		daysLayout = (LinearLayout) findViewById(R.id.lay_calendar_days);
		findViewById(R.id.btnCancel).setOnClickListener(new ShareCancelListener(this));
		findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));
		new CalendarLoader(this).execute();
	}

	/**
	 * One row a day's entry; a tap shows its card and makes it the one shared.
	 */
	void populateCalendar(List<AttractionItem> items) {
		// Clearing first makes each call a full redraw rather than an append.
		daysLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < items.size(); i++) {
			View row = inflater.inflate(R.layout.city_calendar_share_row, daysLayout, false);
			((TextView) row.findViewById(R.id.txt_name)).setText(items.get(i).getDisplayText());
			((TextView) row.findViewById(R.id.txt_card_name)).setText(items.get(i).getDisplayText());
			((TextView) row.findViewById(R.id.txt_card_date)).setText(items.get(i).getCurrentDate());
			// The card sits inside its row and goes to that row's listener, so a tap acts on this
			// card alone.
			RelativeLayout card = (RelativeLayout) row.findViewById(R.id.rel_card);
			// Only the name text takes the tap, not the whole row or its card.
			row.findViewById(R.id.txt_name).setOnClickListener(new CalendarDayClickListener(this, i, items, card));
			daysLayout.addView(row);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		currentDate = getIntent().getStringExtra("currentDate");
		calendarUrl = "http://prod.india.appserver.example/calendar/get_calendar_day.php?format=json&api_key=YOUR_API_KEY&city="
				+ Global.cityName + "&device_id=" + deviceId;
		checkInternet();
	}
}
