/*
 * When a map marker's info window is tapped, finds the listing the marker belongs to and opens the
 * Info screen with that listing's details. Without a network connection it only shows a toast.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.Venue;

class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
	final SearchListingPage page;

	InfoWindowClickListener(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		if (Global.isNetworkConnected(page)) {
			// counter follows the loop position so the matched listing can be read back from the
			// list by index.
			int counter = 0;
			for (Venue listing : page.listings) {
				// A marker is matched by name and address, both compared ignoring case; the first
				// match wins, so of two listings sharing both, the earlier one opens.
				if (listing.getName().equalsIgnoreCase(marker.getTitle())
						&& listing.getAddress().equalsIgnoreCase(
								marker.getSnippet())) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putInt("categoryType", page.pageNumber);
					bundle.putString("Mcw_Master_Id",
							page.listings.get(counter).getState());
					intent.putExtras(bundle);
					intent.putExtra("server",
							page.listings.get(counter).getType());
					intent.putExtra("id_of_selected_record", page.listings.get(
							counter).getState());
					// Venue fields carry other data: zip holds the latitude, imageUrl the
					// longitude and state the record id, as set when results are parsed.
					intent.putExtra("Latitude", page.listings.get(counter)
							.getZip());
					intent.putExtra("Longitude", page.listings.get(counter)
							.getImageUrl());
					intent.putExtra("Name", page.listings.get(counter)
							.getName());
					intent.putExtra("Address", page.listings.get(counter)
							.getAddress());
					intent.setClass(page.getApplicationContext(), Info.class);
					page.startActivity(intent);
					break;
				}
				counter++;
			}
		} else {
			Toast.makeText(page, "No internet connection. Please try again.",
					Toast.LENGTH_SHORT).show();
		}
	}
}
