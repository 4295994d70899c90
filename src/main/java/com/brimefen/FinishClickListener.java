/*
 * Closes the DetailsPage1 screen when the attached view is clicked, without setting any result.
 */
package com.brimefen;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final DetailsPage1  activity;

	FinishClickListener(DetailsPage1 paramDetailsPage1)
    {
		this.activity = paramDetailsPage1;
    }

	public void onClick(View paramView) {
			activity.finish();
	       }
}
