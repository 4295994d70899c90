/*
 * Clears the showtime choice: both boxes return to the choose prompt, both lists are hidden, and
 * selectedDate and selectedTime become empty, which DoneClickListener then refuses.
 */
package com.ixrelor.nonui;

import android.view.View;

import com.brimefen.R;

class ResetClickListener implements android.view.View.OnClickListener {
	final ShowtimesListAdapter theatreAdapter;

	ResetClickListener(ShowtimesListAdapter theatreAdapter) 
	{
		this.theatreAdapter = theatreAdapter;
	}

	public void onClick(View v) 
	{
		theatreAdapter.defaultChoice1.setText(R.string.choose);
		theatreAdapter.defaultChoice2.setText(R.string.choose);
		theatreAdapter.dateList.setVisibility(View.GONE);
		theatreAdapter.timeList.setVisibility(View.GONE);		
		theatreAdapter.selectedTime = "";
		theatreAdapter.selectedDate = "";				
	}
}
