/*
 * Saves edits to a list from the edit screen. A blank name is rejected with a toast. Otherwise it
 * builds the updateTrip URL with the typed name and description encoded, adds EditList's stored
 * category, image URL and city, and runs UpdateTripTask. Unlike CategoryClickListener2, trip_name
 * comes from nameField and the category from editList.category.
 */
package com.meldeno.list;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brimefen.MainApp;

class UpdateTripClickListener implements View.OnClickListener {

	final EditList editList;

	UpdateTripClickListener(EditList editList) {
		this.editList = editList;
	}

	@Override
	public void onClick(View arg0) {
		// getTrimmedLength ignores leading and trailing whitespace, so a name of only spaces
		// counts as empty.
		if (TextUtils.getTrimmedLength(editList.nameField.getText()) == 0) {
			Toast.makeText(editList.getApplicationContext(), "Please enter a List name",
					Toast.LENGTH_SHORT).show();

		}

		else {
			String updateTripUrl = "http://lists-api.example/lists_new/updateTrip.php?mcw_unique_trip_id="
					+ ((MainApp) editList.getApplicationContext()).getAddress() + "&trip_id="
					+ editList.tripId + "&trip_name=" + Uri.encode(editList.nameField.getText().toString())
					+ "&fb_id=" + editList.userId + "&desc="
					+ Uri.encode(editList.descriptionField.getText().toString()) + "&category" + "="
					+ editList.category
					+ "&thumb_url=" + editList.imageUrl + "&city=" + editList.cityName + "&Userid="
					+ editList.userId + "&AccessToken=" + editList.token;

			// The query string carries the access token, so only the endpoint is logged.
			DebugLog.log("update trip url-----------", "s", updateTripUrl.split("\\?")[0]);
			new UpdateTripTask(editList).execute(updateTripUrl);

		}

	}

}
