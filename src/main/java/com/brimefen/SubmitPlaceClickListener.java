/*
 * Starts PostPlaceTask when the place-name field holds any text, and shows a toast when it is
 * empty. The check does not trim, so a name made only of spaces is accepted.
 */
package com.brimefen;

import android.view.View;
import android.widget.Toast;

class SubmitPlaceClickListener implements View.OnClickListener {

	final My_Add_Place activity;

	SubmitPlaceClickListener(My_Add_Place my_Add_Place) {
		activity = my_Add_Place;
	}

	@Override
	public void onClick(View v) {
		float rating = activity.ratingBar.getRating();
		if(activity.placeNameInput.getText().toString().length()>0){
			new PostPlaceTask(activity).execute();
		}
		else{
			Toast.makeText(activity.getApplicationContext(), "Enter a place name", Toast.LENGTH_SHORT).show();
		}
	}
}
