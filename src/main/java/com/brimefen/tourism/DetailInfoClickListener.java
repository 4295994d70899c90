/*
 * Switches PackageDetail to the first tab, "Information". It records selectedTab 1, gives the
 * tapped tab its notselected drawable and the other two their selected ones, and shows the trimmed
 * tour_information text.
 */
package com.brimefen.tourism;

import android.view.View;
import android.widget.TextView;

import com.brimefen.R;

import java.util.HashMap;

class DetailInfoClickListener implements View.OnClickListener{
	final PackageDetail detail;
	
	DetailInfoClickListener(PackageDetail detail){
		this.detail = detail;
	}

	public void onClick(View v) {
        detail.selectedTab =1;
    	detail.findViewById(R.id.detail_information).setBackgroundResource(R.drawable.movies_showtimes_notselected);
		detail.findViewById(R.id.itineraries).setBackgroundResource(R.drawable.movies_details_selected);
		detail.findViewById(R.id.moreinfo).setBackgroundResource(R.drawable.movies_reviews_selected);
		// Before DetailTask sets details, only the header text changes and the message keeps what
		// it showed.
		if (detail.details != null)
			((TextView)detail.findViewById(R.id.message)).setText(((String)((HashMap)detail.details.get(0)).get("tour_information")).trim());
		((TextView)detail.findViewById(R.id.information)).setText("Information");
	}
}
