/*
 * Switches PackageDetail to the third tab, "More Info". It sets selectedTab 3, gives moreinfo its
 * notselected drawable and the other two tabs their selected ones, and shows the first entry's
 * additional_info untrimmed; before details loads, only the header changes.
 */
package com.brimefen.tourism;

import android.view.View;
import android.widget.TextView;

import com.brimefen.R;

import java.util.HashMap;

class MoreInfoClickListener implements View.OnClickListener{
	final PackageDetail detail;
	
	MoreInfoClickListener(PackageDetail detail){
		this.detail = detail;
	}

	public void onClick(View v) {
        detail.selectedTab = 3;
		detail.findViewById(R.id.detail_information).setBackgroundResource(R.drawable.movies_showtimes_selected);
		detail.findViewById(R.id.itineraries).setBackgroundResource(R.drawable.movies_details_selected);
		detail.findViewById(R.id.moreinfo).setBackgroundResource(R.drawable.movies_reviews_notselected);
		/*----Fetching record from details list---------*/
		if (detail.details != null)
			((TextView)detail.findViewById(R.id.message)).setText((String)((HashMap)detail.details.get(0)).get("additional_info"));
		((TextView)detail.findViewById(R.id.information)).setText("More Info");
	}
}
