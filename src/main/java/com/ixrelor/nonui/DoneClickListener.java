/*
 * Opens the ticket purchase page for the theatre at this row's position. The query carries
 * Global.cityName, the item's phone field as house_id, its title as movie_id, and the adapter's
 * selectedDate and selectedTime. DivumWebView receives the URL in a Bundle under "url", with the
 * heading "BUY TICKET".
 */
package com.ixrelor.nonui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brimefen.DivumWebView;

class DoneClickListener implements android.view.View.OnClickListener {
	final ShowtimesListAdapter theatreAdapter;
	final int position;

	DoneClickListener(ShowtimesListAdapter theatreAdapter, int position) {
		this.theatreAdapter = theatreAdapter;
		this.position = position;
	}

	public void onClick(View v) {

		String url = "http://wap.movietickets.com/mini/purchase.asp?api_key=YOUR_API_KEY"
				+ "&city="
				+ Global.cityName
				+ "&house_id="
				+ ((AttractionItem) theatreAdapter.theatres.get(position)).getPhone()
				+ "&movie_id="
				+ ((AttractionItem) theatreAdapter.theatres.get(position)).getTitle()
				+ "&perfd="
				+ theatreAdapter.selectedDate
				+ "&perft=" + theatreAdapter.selectedTime + "&afid=YOUR_AFFILIATE_ID";

		// Both choices must be longer than one character. This rules out the empty strings that
		// ResetClickListener leaves, and in that case only a toast asks for them. The URL is built
		// either way.
		if (theatreAdapter.selectedDate.length() > 1 && theatreAdapter.selectedTime.length() > 1) {

			Intent i = new Intent(theatreAdapter.activity, DivumWebView.class);
			Bundle b = new Bundle();

			b.putString("url", url);
			b.putString("heading", "BUY TICKET");

			i.putExtras(b);
			theatreAdapter.activity.startActivityForResult(i, 100);

		} else {
			Toast.makeText(theatreAdapter.activity, "Please select Date and Time",
					Toast.LENGTH_SHORT).show();
		}
	}
}
