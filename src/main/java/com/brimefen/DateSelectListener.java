/*
 * Records the date picked in the popup and refreshes the time list for it; dateValues, dateLabels
 * and dateShows share indexes, so one position selects all three.
 */
package com.brimefen;

import android.view.View;
import android.widget.AdapterView;

class DateSelectListener implements AdapterView.OnItemClickListener {

	final ShowtimeAdapter adapter;

	DateSelectListener(ShowtimeAdapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
		// dates come as yyyy-MM-dd and are sent as ddMMyyyy
		String date1[]=((String) adapter.dateValues.get(position)).split("-");
		
		// For example, the parts YYYY, MM and DD are joined as DDMMYYYY.
		adapter.selectedDate=date1[2]+date1[1]+date1[0];
				
		adapter.dateText.setText((CharSequence) adapter.dateLabels.get(position));
		
		adapter.timeText.setText(R.string.choose);
		
		adapter.selectedDateIndex=position;
		
		adapter.populateTimeList(adapter.selectedDateIndex);
	}
}
