/*
 * Returns the popup to its unchosen state: both labels read the choose text, both lists hide and
 * both selections empty, so Done refuses until new picks are made.
 */
package com.brimefen;

import android.view.View;

class ResetClickListener implements View.OnClickListener{

	final ShowtimeAdapter adapter;

	ResetClickListener(ShowtimeAdapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.dateText.setText(R.string.choose);
		adapter.timeText.setText(R.string.choose);
		adapter.dateList.setVisibility(View.GONE);
		adapter.timeList.setVisibility(View.GONE);
		adapter.selectedTime="";
		adapter.selectedDate="";
	}
}
