/*
 * Handles a tap on one category row of the list edit screen. It records that row's category value
 * and large image address on the EditList and shows the row's icon. If both a list name and a
 * category are present, it then sends the list update through UpdateTripTask. Each entry of items
 * is a map keyed the way LoadCategoriesTask builds it, and the entry for pos is read when the tap
 * happens.
 */
package com.meldeno.list;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brimefen.MainApp;

import java.util.ArrayList;
import java.util.HashMap;

class CategoryClickListener2 implements View.OnClickListener {


	final EditList editList;
	private int position;
	private ArrayList items;
	ImageView imageView;

	/**
	 * pos indexes items, and the listener holds the list itself, so the lookup at click time sees
	 * the list's current contents.
	 */
	CategoryClickListener2(EditList editList, int pos, ArrayList items, ImageView categoryIcon) {
		this.editList = editList;

		position = pos;
		this.items = items;
		imageView = categoryIcon;
	}

	public void onClick(View view) {
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		imageView.setVisibility(View.VISIBLE);
		// Both fields are set on EditList before any check runs, so the chosen category stays
		// selected even when the name check fails and no request is sent.
		editList.selectedCategory = (String) ((HashMap) items.get(position)).get("categoryvalue");

		editList.categoryImageUrl = (String) ((HashMap) items.get(position)).get("categoryimgbig");
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		Log.v("mode", "" + view.isInTouchMode());
		Log.v("discription", editList.descriptionField.getText().toString().trim());
		// nameField is only tested for non-blank text here; the trip_name sent below comes from
		// MainApp's label, not from this field.
		if (TextUtils.getTrimmedLength(editList.nameField.getText()) == 0) {
			Toast.makeText(editList.getApplicationContext(), "Please enter a List name",
					Toast.LENGTH_SHORT).show();

		} else if (editList.selectedCategory.length() == 0 || editList.selectedCategory.equals("")) {
			Toast.makeText(editList.getApplicationContext(), "Please Select Any One Category",
					Toast.LENGTH_SHORT).show();
		} else {

			// Only the description is URL-encoded; the label, category, image URL and city are
			// inserted as they stand.
			String updateTripUrl = "http://lists-api.example/lists_new/updateTrip.php?mcw_unique_trip_id="
					+ ((MainApp) editList.getApplicationContext()).getAddress() + "&trip_id="
					+ editList.tripId + "&trip_name="
					+ ((MainApp) editList.getApplicationContext()).getLabel() + "&fb_id="
					+ editList.userId + "&desc="
					+ Uri.encode(editList.descriptionField.getText().toString()) + "&category" + "="
					+ editList.selectedCategory + "&thumb_url=" + editList.categoryImageUrl + "&city=" + editList.cityName
					+ "&Userid=" + editList.userId + "&AccessToken=" + editList.token;

			// The query string carries the access token, so only the endpoint is logged.
			DebugLog.log("update trip url-----------", "s", updateTripUrl.split("\\?")[0]);
			new UpdateTripTask(editList).execute(updateTripUrl);

		}

	}
}
