/*
 * Handles a tap on one venue: copies its type, id, address, name and the values for latitude and
 * longitude into the host adapter, builds a check-venue request URL, prints it with the access
 * token masked, and starts CreateVenueTask, keeping its handle in host.existsTask.
 */
package com.ixrelor.nonui;

import android.net.Uri;
import android.view.View;

import com.brimefen.MainApp;
import com.meldeno.list.DebugLog;

import java.util.List;

class VenueClickListener implements View.OnClickListener {

		final VenueListAdapter host;
		private int position;
		List venues;

		VenueClickListener(VenueListAdapter host, int position, List venues) {
			this.host = host;
			this.position = position;
			this.venues = venues;
		}

		@Override
		public void onClick(View v) {
			this.host.category = ((Venue) this.host.items.get(position))
					.getType();
			// venue_id comes from the venues list given to the constructor while the other fields
			// read host.items, so both must hold the same venue at this position. Only name and
			// category pass through Uri.encode.
			String checkVenueUrl = DebugLog.checkVenueUrl
					+ "&mcw_unique_trip_id="
					+ ((MainApp) this.host.activity
							.getApplicationContext()).getAddress()
					+ "&fb_id="
					+ this.host.userId
					+ "&Userid="
					+ this.host.userId
					+ "&AccessToken="
					+ this.host.accessToken
					+ "&venue_id="
					+ ((Venue) venues.get(position)).getState()
					+ "&venue_source=mcw_db"
					+ "&venue_name="
					+ Uri.encode(((Venue) this.host.items.get(position)).getName())
					+ "&venue_category="
					+ Uri.encode(((Venue) this.host.items.get(position)).getType());
			// For example "AccessToken=abc&venue_id=5" prints as "AccessToken=***&venue_id=5".
			System.out.println("check_venue_url" + checkVenueUrl.replaceAll("AccessToken=[^&]*", "AccessToken=***"));
			this.host.latitude = ((Venue) this.host.items.get(position))
					.getZip();
			this.host.longitude = ((Venue) this.host.items.get(position))
					.getImageUrl();
			this.host.venueId = ((Venue) this.host.items.get(position))
					.getState();
			this.host.address = ((Venue) this.host.items.get(position))
					.getAddress();
			this.host.venueName = ((Venue) this.host.items.get(position))
					.getName();
			this.host.existsTask = new CreateVenueTask(this.host)
					.execute(new String[] { checkVenueUrl });
		}
	}
