/*
 * Click handler on DetailsPage1 that checks the stored token before a photo upload.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ReviewClickListener implements View.OnClickListener {
                       
	final DetailsPage1  activity;

	ReviewClickListener(DetailsPage1 activity)
    {
		this.activity = activity;
    }
	
	public void onClick(View paramView) {
		
		 // Logged-in users upload directly; others are sent to the login page first
		 if(activity.token.length() >0){
		    	activity.startPhotoUpload();
		    }
		    else{
			    // LoginPage is started for a result with request code 7891 and waitingForResult
			    // set, so its outcome returns to DetailsPage1's onActivityResult under that code.
			    Intent intent = new Intent(activity, LoginPage.class);
			    Bundle extras = new Bundle();
			    extras.putBoolean("waitingForResult", true);
			    intent.putExtras(extras);
			    activity.startActivityForResult(intent,7891);
		    }
		 }
}
