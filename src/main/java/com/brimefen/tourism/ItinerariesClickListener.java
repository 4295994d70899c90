/*
 * Switches PackageDetail to the second tab, "Itinerary", recording selectedTab 2 and giving this
 * tab its notselected drawable. ReviewTask checks selectedTab for 2 so it can refresh this view if
 * its result arrives after the tab was picked.
 */
package com.brimefen.tourism;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.brimefen.R;

class ItinerariesClickListener implements View.OnClickListener{
	final PackageDetail detail;
	
	ItinerariesClickListener(PackageDetail detail){
		this.detail = detail;
	}

	public void onClick(View v) {
        detail.selectedTab = 2;
        detail.findViewById(R.id.detail_information).setBackgroundResource(R.drawable.movies_showtimes_selected);
		detail.findViewById(R.id.itineraries).setBackgroundResource(R.drawable.movies_details_notselected);
		detail.findViewById(R.id.moreinfo).setBackgroundResource(R.drawable.movies_reviews_selected);
		// itineraryHtml is null until ReviewTask finishes, so until then the tab shows a waiting
		// text rather than the HTML.
		if(detail.itineraryHtml != null){
			((TextView)detail.findViewById(R.id.message)).setText(Html.fromHtml(detail.itineraryHtml));
		}else{
			((TextView)detail.findViewById(R.id.message)).setText("Loading Please Wait ..." );
		}
		((TextView)detail.findViewById(R.id.information)).setText("Itinerary");
	}
}
