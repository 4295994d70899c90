/*
 * Opens PriceListAndBuyTicket for a tapped show time. It passes that session's price group and
 * time together with the movie and venue details the show-time screen received.
 */
package com.brimefen.movies;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class ShowTimeBuyClickListener implements View.OnClickListener {

	final ShowTimeAdapter adapter;

	private int position;
	private ArrayList items;

	ShowTimeBuyClickListener(ShowTimeAdapter adapter, int position,
			ArrayList items) {
		this.adapter = adapter;
		this.position = position;
		this.items = items;
	}

	@Override
	public void onClick(View buyView) {

		Intent intent = new Intent(adapter.activity, PriceListAndBuyTicket.class);
		// The price group and time are read from the activity's sessionItems at this position, not
		// from the stored items list.
		intent.putExtra("PGroup_strCode",
				(String) ((HashMap) adapter.activity.sessionItems.get(position))
						.get("PGroup_strCode"));
		intent.putExtra("Event_strCode", adapter.activity.getIntent()
				.getStringExtra("Event_strCode"));
		intent.putExtra("Event_strTitle", adapter.activity.getIntent()
				.getStringExtra("Event_strTitle"));
		intent.putExtra("Event_strLanguage", adapter.activity.getIntent().getStringExtra("Event_strLanguage"));
		intent.putExtra("Event_strStarring", adapter.activity.getIntent().getStringExtra("Event_strStarring"));
		intent.putExtra("Event_strDirector", adapter.activity.getIntent().getStringExtra("Event_strDirector"));
		intent.putExtra("Event_strShortCode", adapter.activity.getIntent().getStringExtra("Event_strShortCode"));
		intent.putExtra("Event_intDuration", adapter.activity.getIntent().getStringExtra("Event_intDuration"));
		// The incoming "Screen_strName" is passed on as "screen_name", and "Session_dtmRealShow"
		// below becomes "date", which PriceBuyClickListener later splits on dashes.
		intent.putExtra("screen_name", adapter.activity.getIntent()
				.getStringExtra("Screen_strName"));
		intent.putExtra("time",
				(String) ((HashMap) adapter.activity.sessionItems.get(position)).get(
						"time"));
		intent.putExtra("Event_smallImage", adapter.activity.getIntent()
				.getStringExtra("Event_smallImage"));
		intent.putExtra("date", adapter.activity.getIntent()
				.getStringExtra("Session_dtmRealShow"));
				// Commas are stripped from the venue code and name; if either extra is absent,
				// this throws NullPointerException.
				intent.putExtra("Venue_strCode",adapter.activity.getIntent()
					.getStringExtra("Venue_strCode").replace(",", ""));
			intent.putExtra("Venue_strName",adapter.activity.getIntent()
				.getStringExtra("Venue_strName").replace(",", ""));
		intent.putExtra("City", adapter.activity.getIntent().getStringExtra(
				"City"));
		adapter.activity.startActivity(intent);

	}

}
