/*
 * Toggles the time list in the showtime popup. Showing it rebuilds its adapter for the selected
 * date index, which does nothing until that date's show times are loaded; the given arrow image
 * flips with the visibility.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class NeighbourhoodToggleListener2 implements View.OnClickListener {

	final ShowtimeAdapter adapter;
	final ImageView arrowView;

	NeighbourhoodToggleListener2(ShowtimeAdapter adapter, ImageView arrowView) {
		this.adapter=adapter;
		this.arrowView=arrowView;
	}


	@Override
	public void onClick(View v) {
		if (adapter.timeList.getVisibility() == View.GONE) {
			adapter.timeList.setVisibility(View.VISIBLE);
			adapter.populateTimeList(adapter.selectedDateIndex);
			arrowView.setImageResource(R.drawable.refine_show_arrow);
		}
		else{
			adapter.timeList.setVisibility(View.GONE);
			arrowView.setImageResource(R.drawable.refine_hide_arrow);
		}
	}
}
