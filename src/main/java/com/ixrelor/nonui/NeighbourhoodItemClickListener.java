/*
 * Handles a tap on a time row for the date item at the position fixed when this listener was
 * built.
 */
package com.ixrelor.nonui;

import android.view.View;
import android.widget.AdapterView;

class NeighbourhoodItemClickListener implements AdapterView.OnItemClickListener 
{
	final ShowtimesListAdapter theatreAdapter;
	final int position;

	NeighbourhoodItemClickListener(ShowtimesListAdapter theatreAdapter, int position) {
		this.theatreAdapter = theatreAdapter;
		this.position = position;
	}

	public void onItemClick(AdapterView<?> adapter, final View v, int index,
			long id) {
		// One index reads timeList for the raw time kept as selectedTime and displayTimeList for
		// the AM or PM label in the second box. ShowTimesTask builds both lists in step.
		theatreAdapter.selectedTime = (String) ((AttractionItem) theatreAdapter.dateItems.get(position)).getTimeList()
				.get(index);
		theatreAdapter.defaultChoice2.setText((CharSequence) ((AttractionItem) theatreAdapter.dateItems.get(position)).getDisplayTimeList()
				.get(index));
	}
}
