/*
 * Starts a ticket purchase for one theater row of the details page. It builds a purchase URL from
 * the city, the row's house and movie ids and the chosen date and time, then opens that URL in the
 * in-app web view.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixrelor.nonui.Global;

class BuyTicketClickListener implements View.OnClickListener {
	final DetailsPage3 page;
	final int index;

	BuyTicketClickListener(DetailsPage3 detailsPage3, final int i) {
		this.page = detailsPage3;
		this.index = i;
	}

	@Override
	public void onClick(View v) {
		String urlStr = "http://wap.movietickets.com/mini/purchase.asp?api_key=YOUR_API_KEY"
				+ "&city="
				+ Global.cityName
				+ "&house_id="
				+ page.movieItems.get(index).getKey()
				+ "&movie_id="
				+ page.movieItems.get(index).getId()
				+ "&perfd="
				+ page.selectedDate
				+ "&perft=" + page.selectedTime + "&afid=YOUR_AFFILIATE_ID";

		// Both the date and the time must hold more than one character. The empty strings set on
		// refresh fail this check, so a toast is shown instead.
		if (page.selectedDate.length() > 1 && page.selectedTime.length() > 1) {

			Intent web = new Intent(page, DivumWebView.class);
			Bundle webB = new Bundle();
			webB.putString("url", urlStr);
			webB.putString("heading", "BUY TICKET");
			web.putExtras(webB);
			page.startActivityForResult(web, 100);

		} else {

			Toast.makeText(page, "Please select Date and Time",
					Toast.LENGTH_SHORT).show();

		}

	}

}
