/*
 * Opens SessionList for a tapped movie row. It copies each feed field of that record into the
 * intent as a string extra, along with the City extra that the movie list was started with. The
 * position and the list are captured when the row is bound.
 */
package com.brimefen.movies;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class MovieRowClickListener implements View.OnClickListener {
	final MovieListAdapter adapter;

	private int position;
	private ArrayList items;

	MovieRowClickListener(MovieListAdapter adapter, int position, ArrayList items) {
		this.adapter = adapter;
		this.position = position;
		this.items = items;
	}

	@Override
	public void onClick(View rowView) {

		Intent intent = new Intent(adapter.activity, SessionList.class);
		// Each value is cast to String, so a field stored as another type throws
		// ClassCastException here; a missing key gives a null extra.
		intent.putExtra("Event_strCode", (String) ((HashMap) items.get(position)).get(
				"Event_strCode"));
		intent.putExtra("Event_strTitle", (String) ((HashMap) items.get(position)).get(
				"Event_strTitle"));
		intent.putExtra("Event_strLanguage", (String) ((HashMap) items.get(position))
				.get("Event_strLanguage"));
		intent.putExtra("Event_strStarring", (String) ((HashMap) items.get(position))
				.get("Event_strStarring"));
		intent.putExtra("Event_largeImage", (String) ((HashMap) items.get(position)).get(
				"Event_largeImage"));
		intent.putExtra("Event_strSynopsis", (String) ((HashMap) items.get(position))
				.get("Event_strSynopsis"));
		intent.putExtra("Event_strDirector", (String) ((HashMap) items.get(position))
				.get("Event_strDirector"));
		intent.putExtra("Event_strShortCode", (String) ((HashMap) items.get(position))
				.get("Event_strShortCode"));
		intent.putExtra("Event_intDuration", (String) ((HashMap) items.get(position))
				.get("Event_intDuration"));
		intent.putExtra("Venue_strCode", (String) ((HashMap) items.get(position)).get(
				"Venue_strCode"));
		intent.putExtra("Venue_strName", (String) ((HashMap) items.get(position)).get(
				"Venue_strName"));
		// City is passed through unchanged from the movie list's own intent.
		intent.putExtra("City", adapter.activity.getIntent().getStringExtra(
				"City"));
		adapter.activity.startActivity(intent);
	}

}
