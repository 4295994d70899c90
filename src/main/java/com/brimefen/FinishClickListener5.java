/*
 * Closes the add-place screen when the clicked view is tapped.
 */
package com.brimefen;

import android.view.View;

class FinishClickListener5 implements View.OnClickListener {

	final My_Add_Place activity;

	FinishClickListener5(My_Add_Place my_Add_Place) {
		activity = my_Add_Place;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
