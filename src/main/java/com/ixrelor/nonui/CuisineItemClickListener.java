/*
 * Handles a tap on a date row. It records the picked date and index on the adapter, shows that
 * date's label in the first choice box, resets the second box to the choose prompt and reloads the
 * time list for that date.
 */
package com.ixrelor.nonui;

import android.view.View;
import android.widget.AdapterView;

import com.brimefen.R;

class CuisineItemClickListener implements AdapterView.OnItemClickListener 
{
	final ShowtimesListAdapter theatreAdapter;

	CuisineItemClickListener(ShowtimesListAdapter theatreAdapter) 
	{
		this.theatreAdapter = theatreAdapter;
	}

	public void onItemClick(AdapterView<?> adapter, final View v, int position,
			long id) 
	{
		String date = (String) theatreAdapter.dates.get(position);
		String[] partValues = date.split("-");
		// Reverses the three dash-separated parts, so an entry in yyyy-MM-dd form becomes ddMMyyyy
		// with no separators. An entry with fewer than three parts throws
		// ArrayIndexOutOfBoundsException.
		theatreAdapter.selectedDate = partValues[2] + partValues[1] + partValues[0];
		theatreAdapter.defaultChoice1.setText((CharSequence) theatreAdapter.dateLabels.get(position));
		theatreAdapter.defaultChoice2.setText(R.string.choose);
		theatreAdapter.selectedIndex = position;
		theatreAdapter.populateTimeList(theatreAdapter.selectedIndex);
	}
}
