/*
 * Stores the time tapped in the popup for the date at pos. Show times and their labels were built
 * in the same order, so one position gives the raw time for selectedTime and its 12-hour label for
 * timeText.
 */
package com.brimefen;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.AttractionItem;

class TimeSelectListener implements AdapterView.OnItemClickListener {

	final ShowtimeAdapter adapter;
	final int pos;

	TimeSelectListener(ShowtimeAdapter adapter,int pos) {
		this.adapter=adapter;
		this.pos=pos;
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
		adapter.selectedTime=(String) ((AttractionItem)adapter.dateShows.get(pos)).getShowTimes().get(position);
				
		adapter.timeText.setText((CharSequence) ((AttractionItem)adapter.dateShows.get(pos)).getShowTimeLabels().get(position));
	}

	
}
