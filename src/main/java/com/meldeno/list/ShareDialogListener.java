/*
 * Handler for the share dialog's items. Choice 0 starts a Facebook authorization with publish and
 * read permissions, and choice 1 builds an HTML summary of the list and sends it to an email app.
 * Both first remove dialog 3, the one ShowDialogClickListener opens.
 */
package com.meldeno.list;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import com.brimefen.R;

import java.util.HashMap;

class ShareDialogListener implements DialogInterface.OnClickListener {
	final List_details listDetails;

	ShareDialogListener(List_details l) {
		listDetails = l;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {

			listDetails.removeDialog(3);
			// A new session and request runner replace any earlier ones on List_details;
			// SessionCallback2 receives the authorization result.
			listDetails.facebook = new com.social.FacebookSession("YOUR_FACEBOOK_APP_ID");
			listDetails.facebookHelper = new com.social.AsyncRequestRunner(listDetails.facebook);
			listDetails.facebook
					.authorize(listDetails, new String[] { "publish_stream",
							"read_stream", "offline_access", "publish_checkins" },
							-1, new SessionCallback2(listDetails));

		}

		else if (which == 1) {
			listDetails.removeDialog(3);
			// The title and web link come from trips.get(0), so an empty trips list throws
			// IndexOutOfBoundsException here.
			String emailBody = "<h1>"
					+ (String) ((HashMap) listDetails.trips.get(0))
							.get("list_name")
					+ "</h1>"
					+ "<br>http://app-server.example/List_Web_USA/Lists.php?id="
					+ (String) ((HashMap) listDetails.trips.get(0))
							.get("mcw_unique_trip_id") + "<br/>";
			// Each place adds a numbered heading, its address and a map link built from lat and
			// lon; the second place, for example, starts with 2).
			for (int i = 0; i < listDetails.trips.size(); i++) {
				emailBody = emailBody
						+ "<p><h1>"
						+ (i + 1)
						+ ")"
						+ (String) ((HashMap) listDetails.trips.get(i))
								.get("Name")
						+ "</h1>"
						+ "<br>"
						+ (String) ((HashMap) listDetails.trips.get(i))
								.get("Address")
						+ "<br/>"
						+ "<br>http://maps.google.com/maps?q="
						+ (String) ((HashMap) listDetails.trips.get(i))
								.get("lat")
						+ ","
						+ (String) ((HashMap) listDetails.trips.get(i))
								.get("lon") + "<br/>" + "<p>";

				DebugLog.log("trip names------", "s", emailBody);

			}
			Intent emailIntent = new Intent(
					android.content.Intent.ACTION_SEND);

			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"MetroApp-India");
			// Html.fromHtml flattens the markup into plain text for EXTRA_TEXT; the message/rfc822
			// type targets email apps, and a toast is shown when none is installed.
			emailIntent.putExtra(Intent.EXTRA_TEXT,
					Html.fromHtml(emailBody).toString());
			emailIntent.setType("message/rfc822");
			try {
				listDetails.startActivity(emailIntent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(listDetails, R.string.toast_msg_no_email_client,
						Toast.LENGTH_SHORT).show();
			}
		}

	}
}
