/*
 * Supplies the section header views for TourActivities' sectioned list: each header is a TextView
 * inflated from newblueheader and set to the section's caption.
 */
package com.brimefen.tourism;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimefen.R;
import com.brimefen.SectionedAdapter;

class TourActivitiesHeaderAdapter extends SectionedAdapter {
	final TourActivities activities;
	
	TourActivitiesHeaderAdapter(TourActivities activities){
		this.activities = activities;
	}
	
	@Override
	protected View getHeaderView(String caption, int index, View convertView, ViewGroup parent) {
		TextView result=(TextView)convertView;
		
		// A recycled convertView is reused as it is, which relies on newblueheader's root being a
		// TextView, as the casts require.
		if (convertView==null) {
			result=(TextView)activities.getLayoutInflater().inflate(R.layout.newblueheader, null);
		}
		result.setText(caption);
		
		return(result);
	}
}
