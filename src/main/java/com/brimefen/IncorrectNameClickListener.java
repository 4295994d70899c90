/*
 * Marks the venue's issue as an incorrect name on DetailsPage1 and opens the Nah page for that
 * report.
 */
package com.brimefen;

import android.view.View;

class IncorrectNameClickListener implements View.OnClickListener
{
	
	final DetailsPage1  activity;

	IncorrectNameClickListener(DetailsPage1 activity)
    {
		this.activity = activity;
    }

	public void onClick(View paramView) {
     activity.issue = "Incorrect Name";
     activity.openNahPage();
     }
}
