/*
 * Toggles the adapter's time list. Opening it refills it with populateTimeList for selectedIndex,
 * the last date picked, and shows the show arrow. Closing hides it and shows the hide arrow.
 */
package com.ixrelor.nonui;

import android.view.View;
import android.widget.ImageView;

import com.brimefen.R;

class NeighbourhoodClickListener implements android.view.View.OnClickListener {

	final ShowtimesListAdapter theatreAdapter;
	final ImageView arrow;

	NeighbourhoodClickListener(ShowtimesListAdapter theatreAdapter, ImageView arrow) {
		this.theatreAdapter = theatreAdapter;
		this.arrow = arrow;
	}

	public void onClick(View v) {

		if (theatreAdapter.timeList.getVisibility() == View.GONE) {

			theatreAdapter.timeList.setVisibility(View.VISIBLE);
			theatreAdapter.populateTimeList(theatreAdapter.selectedIndex);
			arrow.setImageResource(R.drawable.refine_show_arrow);

		} else {
			theatreAdapter.timeList.setVisibility(View.GONE);
			arrow.setImageResource(R.drawable.refine_hide_arrow);
		}

	}
}
