/*
 * Click handler that closes the Add_Address screen by finishing that activity on any tap.
 */
package com.brimefen;

import android.view.View;

class AddAddressFinishListener implements View.OnClickListener {
	final Add_Address activity;

	AddAddressFinishListener(Add_Address activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
