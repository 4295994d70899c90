/*
 * Opens a "Choose Address" list built from the activity's addressOptions; a pick goes to
 * AddressChoiceListener, while Cancel only closes the dialog.
 */
package com.brimefen;

import android.support.v7.app.AlertDialog;
import android.view.View;

class AddressDialogClickListener implements View.OnClickListener {

	final My_Add_Place activity;

	AddressDialogClickListener(My_Add_Place my_Add_Place) {
		activity = my_Add_Place;
	}

	@Override
	public void onClick(View v) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Choose Address");
		builder.setItems(activity.addressOptions, new AddressChoiceListener(this));
		builder.setNegativeButton("Cancel", null);
		builder.show();
	}
}
