/*
 * Toggles the date list in the showtime popup. Showing it rebuilds its adapter through
 * populateDateList, which only toasts Loading... while no dates have arrived, and switches the
 * given arrow image; hiding it switches the arrow back.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class CuisineToggleListener3 implements View.OnClickListener {

	final ShowtimeAdapter adapter;
	final ImageView arrowView;

	CuisineToggleListener3(ShowtimeAdapter adapter, ImageView arrowView) {
		this.adapter=adapter;
		this.arrowView=arrowView;
	}

	
	@Override
	public void onClick(View v) {
		if (adapter.dateList.getVisibility() == View.GONE) {
			adapter.dateList.setVisibility(View.VISIBLE);
			adapter.populateDateList();
			arrowView.setImageResource(R.drawable.refine_show_arrow);
		}
		else{
			adapter.dateList.setVisibility(View.GONE);
			arrowView.setImageResource(R.drawable.refine_hide_arrow);
		}
	}
}
