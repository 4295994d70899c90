/*
 * Opens ShowTimeList for the tapped theatre row. It passes the row's showtimes, screen and venue,
 * the chosen showDate and the movie details copied from the SessionList intent.
 */
package com.brimefen.movies;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class SessionItemClickListener implements AdapterView.OnItemClickListener {
	
	final SessionList sessionList;
	

	SessionItemClickListener (SessionList sl) {
		super();
		sessionList = sl;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		// Opens the show times of the tapped row. pos indexes sessions, so the list must
		// match the adapter's rows.
		Intent showTimeIntent = new Intent(sessionList, ShowTimeList.class);
		System.out.println(sessionList.sessions.toString());
		Log.v("datinsess",sessionList.showDate);
		 // showDate is sent under both Session_dtmRealShow and date. ShowTimeList formats its
		 // heading from Session_dtmRealShow, whose day may or may not be zero-padded.
		 showTimeIntent.putExtra("Session_dtmRealShow", sessionList.showDate);
		 // time and PGroup_strCode are comma-separated lists that ShowTimeList splits and pairs by
		 // index, so a row needs at least as many times as codes.
		 showTimeIntent.putExtra("timings", (String) ((HashMap) sessionList.sessions.get(pos)).get("time"));
		 showTimeIntent.putExtra("PGroup_strCode", (String) ((HashMap) sessionList.sessions.get(pos)).get("PGroup_strCode"));
		 showTimeIntent.putExtra("Screen_strName", (String) ((HashMap) sessionList.sessions.get(pos)).get("Screen_strName"));
		 showTimeIntent.putExtra("date", sessionList.showDate);

		 showTimeIntent.putExtra("Event_strCode", sessionList.getIntent().getStringExtra("Event_strCode"));
		 showTimeIntent.putExtra("Event_strTitle", sessionList.getIntent().getStringExtra("Event_strTitle"));
		 showTimeIntent.putExtra("Event_strLanguage", sessionList.getIntent().getStringExtra("Event_strLanguage"));
		 showTimeIntent.putExtra("Event_strShortCode", sessionList.getIntent().getStringExtra("Event_strShortCode"));
		 showTimeIntent.putExtra("Event_intDuration", sessionList.getIntent().getStringExtra("Event_intDuration"));
		 showTimeIntent.putExtra("Event_strStarring", sessionList.getIntent().getStringExtra("Event_strStarring"));
		 // The Event_smallImage extra is filled from the incoming Event_largeImage extra;
		 // ShowTimeList fetches that URL for its poster.
		 showTimeIntent.putExtra("Event_smallImage", sessionList.getIntent().getStringExtra("Event_largeImage"));
		 showTimeIntent.putExtra("Event_strDirector", sessionList.getIntent().getStringExtra("Event_strDirector"));
		 // Commas are stripped from the venue code and name; a row missing either key throws a
		 // NullPointerException here.
		 showTimeIntent.putExtra("Venue_strCode", ((String) ((HashMap) sessionList.sessions.get(pos)).get("Venue_strCode")).replace(",", ""));
		 showTimeIntent.putExtra("Venue_strName", ((String) ((HashMap) sessionList.sessions.get(pos)).get("Venue_strName")).replace(",", ""));
		 showTimeIntent.putExtra("City", sessionList.getIntent().getStringExtra("City"));
		 sessionList.startActivity(showTimeIntent);
		
	}

}
