/*
 * Click handler that asks DetailsPage1 to open its review page; it holds no state of its own.
 */
package com.brimefen;

import android.view.View;

class ReloadClickListener implements android.view.View.OnClickListener {
	
	final DetailsPage1  activity;

	ReloadClickListener(DetailsPage1 activity)
    {
		this.activity = activity;
    }
	
	public void onClick(View v) {
		   activity.openReviewPage();
            
		
	}
}
