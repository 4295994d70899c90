/*
 * Builds a ticket booking URL for the movie on the price screen and opens it in DivumWebView,
 * passing the title and city along.
 */
package com.brimefen.movies;

import android.content.Intent;
import android.view.View;

import com.brimefen.DivumWebView;

import java.util.ArrayList;

class PriceBuyClickListener implements View.OnClickListener {

	final PriceListAdapter adapter;

	private int position;
	private ArrayList items;

	PriceBuyClickListener(PriceListAdapter adapter, int position,
			ArrayList items) {
		this.adapter = adapter;
		this.position = position;
		this.items = items;
	}

	@Override
	public void onClick(View buyView) {

		// The date extra must hold three dash-separated numbers. A single-digit month or day is
		// zero-padded, so a day of "7" becomes "07", and the three parts are then joined with no
		// separator. A date with fewer parts throws ArrayIndexOutOfBoundsException.
		String date = adapter.activity.getIntent().getStringExtra("date");
		String tmp[] = date.split("-");
		if (Integer.parseInt(tmp[1]) < 10)
			tmp[1] = "0" + tmp[1];
		if (Integer.parseInt(tmp[2]) < 10)
			tmp[2] = "0" + tmp[2];
		date = tmp[0] + tmp[1] + tmp[2];

		System.out.println("Price wise buy button url:\n");
		System.out
				.println("http://in.bookmyshow.com/go/?ref=YOUR_PARTNER_REF&type=1&srid=MUMBAI&eid="
						+ adapter.activity.getIntent().getStringExtra(
								"Event_strCode") + "&cid=&did=" + date + "&ety=MT");

		// The device id and region code are read at the moment of the tap, not when the row was
		// bound.
		Intent intent = new Intent(adapter.activity, DivumWebView.class);
		// srid uses the activity's region code, while the logged URL above uses a fixed value.
		intent.putExtra("url",
				"http://in.bookmyshow.com/go/?ref=YOUR_PARTNER_REF&type=1&srid="
						+ adapter.activity.regionCode + "&eid="
						+ adapter.activity.getIntent().getStringExtra("Event_strCode")
						+ "&cid=&did=" + date + "&ety=MT&app_name=YOUR_APP_NAME&app_version=1.0&device_id="
									+ adapter.activity.telephonyManager.getDeviceId());
		// "&amp;" in the title is decoded the same way as in the movie list before it becomes the
		// page heading.
		intent.putExtra("heading", adapter.activity.getIntent()
				.getStringExtra("Event_strTitle").replaceAll("&amp;", "&"));
		intent.putExtra("City", adapter.activity.getIntent().getStringExtra(
				"City"));
		adapter.activity.startActivity(intent);

	}

}
