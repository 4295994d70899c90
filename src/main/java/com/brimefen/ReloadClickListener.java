package com.brimefen;

import android.view.View;

/**
 * Tapping it opens the review page through openReviewPage.
 */
class ReloadClickListener implements android.view.View.OnClickListener {
	
	final DetailsPage1  activity;

	ReloadClickListener(DetailsPage1 paramDetailsPage1)
    {
		this.activity = paramDetailsPage1;
    }
	
	public void onClick(View v) {
		   activity.openReviewPage();
            
		
	}
}
