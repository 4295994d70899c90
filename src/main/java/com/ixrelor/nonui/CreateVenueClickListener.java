/*
 * When the Ok button of the Add Note dialog is pressed, builds a GET request URL for adding the
 * owner adapter's current venue. The URL carries the typed note and is handed to a new
 * AddToListTask. All venue, location and user values are read from fields on the owner, so they
 * must be set before the dialog is shown.
 */
package com.ixrelor.nonui;

import android.content.DialogInterface;
import android.widget.EditText;

import java.net.URLEncoder;

import com.brimefen.MainApp;
import com.meldeno.list.DebugLog;

class CreateVenueClickListener implements
		android.content.DialogInterface.OnClickListener {
	final VenueListAdapter owner;
	final EditText noteText;

	CreateVenueClickListener(VenueListAdapter owner, EditText noteText) {
		this.owner = owner;
		this.noteText = noteText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		String note = noteText.getText().toString();
		try {
			// The note, address, category and name are URL-encoded as UTF-8, while urlPath, the
			// ids, the token and the coordinates go in unchanged. String.valueOf turns a null
			// field into the text "null".
			String url = DebugLog.addVenuesUrl
					+ owner.urlPath
					+ "&notes="
					+ URLEncoder.encode(note, "UTF-8")
					+ "&mcw_unique_trip_id="
					+ ((MainApp) owner.activity.getApplicationContext())
							.getAddress() + "&fb_id=" + owner.userId
					+ "&Userid=" + owner.userId + "&AccessToken="
					+ owner.accessToken + "&lat=" + owner.latitude + "&lon="
					+ owner.longitude + "&address="
					+ URLEncoder.encode(String.valueOf(owner.address), "UTF-8")
					+ "&venue_id=" + owner.venueId
					+ "&venue_source=mcw_db&venue_category="
					+ URLEncoder.encode(String.valueOf(owner.category), "UTF-8")
					+ "&venue_name="
					+ URLEncoder.encode(String.valueOf(owner.venueName), "UTF-8")
					+ "&mcw_master_id="
					+ owner.venueId;

			// The running task is stored on the owner, so the adapter holds a handle to it.
			owner.createTask = new AddToListTask(owner)
					.execute(new String[] { url });
		} catch (Exception e) {
			// Any failure here, such as the application context not being a MainApp, is printed
			// and no task is started.
			e.printStackTrace();
		}

	}
}
