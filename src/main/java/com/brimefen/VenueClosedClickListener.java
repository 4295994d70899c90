/*
 * Records the venue-closed issue on DetailsPage1 and then opens its Nah page to report it.
 */
package com.brimefen;

import android.view.View;

class VenueClosedClickListener implements View.OnClickListener {
                
	final DetailsPage1  activity;

	VenueClosedClickListener(DetailsPage1 activity)
    {
		this.activity = activity;
    }

	public void onClick(View paramView) {
          activity.issue = "Venue is Closed";
          activity.openNahPage();
          }
}
