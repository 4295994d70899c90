/*
 * Handles the address field's keyboard action on the address search screen. Every editor action
 * first hides the soft keyboard. On the search action it either warns about a blank entry or
 * copies the typed text into the activity's cityName and starts geocoding. The activity's
 * addressInput must be set before any event arrives.
 */
package com.brimefen.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class AddressEditorActionListener implements TextView.OnEditorActionListener {
	final GetByAddress activity;

	AddressEditorActionListener(GetByAddress activity) {
		this.activity = activity;
	}

	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

		// Hide the soft keypad and start the search on the keyboard's
		// search action

		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(activity.addressInput.getWindowToken(), 0);
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// getTrimmedLength ignores surrounding whitespace, so an entry of only spaces counts
			// as empty and no lookup runs.
			if (TextUtils.getTrimmedLength(activity.addressInput.getText()) == 0) {
				Toast.makeText(activity.getApplicationContext(),
						"Please enter an address.", Toast.LENGTH_SHORT).show();
			} else {

				activity.cityName = activity.addressInput.getText().toString();
				activity.geocodeAddress();
			}

		}

		// Returning false leaves the action unconsumed, so the framework still applies its default
		// handling.
		return false;
	}
}
