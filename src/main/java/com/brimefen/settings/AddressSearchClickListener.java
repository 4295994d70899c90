package com.brimefen.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Search button handler; it does the same checks as the keyboard search action.
 */
class AddressSearchClickListener implements View.OnClickListener {
		final GetByAddress address;
		
		AddressSearchClickListener(GetByAddress address) {
			this.address = address;
		}
		
		public void onClick(View v) {
			InputMethodManager imm = (InputMethodManager) address.getSystemService(
					Context.INPUT_METHOD_SERVICE);

			imm.hideSoftInputFromWindow(address.addressInput.getWindowToken(), 0);
			// Whitespace-only input counts as empty.
			if (TextUtils.getTrimmedLength(address.addressInput.getText()) == 0) {
				Toast.makeText(address.getApplicationContext(),
						"Please enter an address", Toast.LENGTH_SHORT).show();
			} else {
				address.cityName = address.addressInput.getText().toString();
				address.geocodeAddress();
			}
		}
	}
