/*
 * Sends the rating bar's value to DetailsPage1 when a dialog button is pressed. The float becomes
 * text such as "3.5", and the button pressed does not matter.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.widget.RatingBar;

class RatingDialogClickListener  implements DialogInterface.OnClickListener {
	
	final DetailsPage1  activity;
	final RatingBar ratingBar;

	RatingDialogClickListener(DetailsPage1 activity,RatingBar ratingBar)
    {
		this.activity = activity;
		this.ratingBar = ratingBar;
    }
	
	public void onClick(DialogInterface paramDialogInterface,int paramInt)
	{
		float rating = ratingBar.getRating();
		String s = "" + rating;
		activity.submitRating(s);
	}
	
	
}
