/*
 * Opens the event detail screen for the tapped list row. It calls trackScreen, stores the event in
 * Global.locationState and copies its image, dates, place and text fields into intent extras. The
 * position indexes page.events directly, so that list must line up with the adapter's rows.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.Global;
import com.evvira.dashboard.EventsDetailsNewDesign;

class EventItemClickListener implements AdapterView.OnItemClickListener {
	
	final EventListingPage page;

	EventItemClickListener(EventListingPage eventListingPage) {
		this.page = eventListingPage;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {

		page.trackScreen("What'sOn_Events_Details", "List Item Clicked","");
		Intent detail_int = new Intent();
		Global.locationState = page.events.get(position);

		detail_int.putExtra("event_image", page.events.get(position).getImageUrl());
		// The start date extra is taken from the item's info field.
		detail_int.putExtra("event_start_date", page.events.get(position).getInfo());
		detail_int.putExtra("event_end_date", page.events.get(position).getEndDate());
		detail_int.putExtra("event_city", page.events.get(position).getCity());
		detail_int.putExtra("event_address", page.events.get(position).getAddress());
		detail_int.putExtra("event_address_postal_code",
				page.events.get(position).getPostalCode());
		detail_int.putExtra("event_address_city_name", page.events.get(position)
				.getCityName());
		detail_int.putExtra("event_des_text", page.events.get(position)
				.getDescription());
		detail_int.putExtra("event_title", page.events.get(position).getTitle());

		detail_int.setClass(page, EventsDetailsNewDesign.class);

		page.startActivity(detail_int);

	}

}
