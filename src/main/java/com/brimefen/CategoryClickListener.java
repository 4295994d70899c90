package com.brimefen;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Shows a single-choice category dialog; the choice is stored on the activity and applied only
 * when Ok is pressed.
 */
class CategoryClickListener implements View.OnClickListener {

	final My_Add_Place activity;

	CategoryClickListener(My_Add_Place my_Add_Place) {
		activity = my_Add_Place;
	}

	@Override
	public void onClick(View v) {
		// create a custom dialog with radio buttons
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Select Category");

		// Passing -1 starts the dialog with no item checked; a sub-category choice is forgotten.
		activity.categorySelected = false;
		builder.setSingleChoiceItems(activity.placeCategoryLabels, -1, new CategoryChoiceListener(this)).
			setPositiveButton("Ok", new CategoryOkListener(this)).setNegativeButton("Cancel", new CategoryCancelListener(this));

		builder.show();
	}
}
