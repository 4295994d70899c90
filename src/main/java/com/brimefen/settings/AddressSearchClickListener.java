/*
 * Runs the same search as the keyboard's search action when the search button is clicked. It hides
 * the keyboard and rejects blank input with a toast; otherwise it stores the text in cityName and
 * calls geocodeAddress.
 */
package com.brimefen.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class AddressSearchClickListener implements View.OnClickListener {
		final GetByAddress activity;
		
		AddressSearchClickListener(GetByAddress activity) {
			this.activity = activity;
		}
		
		public void onClick(View v) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(
					Context.INPUT_METHOD_SERVICE);

			imm.hideSoftInputFromWindow(activity.addressInput.getWindowToken(), 0);
			// Whitespace-only input is treated as blank here too.
			if (TextUtils.getTrimmedLength(activity.addressInput.getText()) == 0) {
				Toast.makeText(activity.getApplicationContext(),
						"Please enter an address", Toast.LENGTH_SHORT).show();
			} else {
				activity.cityName = activity.addressInput.getText().toString();
				activity.geocodeAddress();
			}
		}
	}
