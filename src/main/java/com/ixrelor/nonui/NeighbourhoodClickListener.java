package com.ixrelor.nonui;

import android.view.View;
import android.widget.ImageView;

import com.brimefen.R;

/**
 * Toggles the time list and its arrow. The times come from the date at selectedIndex, so they
 * always belong to the last chosen date.
 */
class NeighbourhoodClickListener implements android.view.View.OnClickListener {

	final ShowtimesListAdapter theatreAdapter;
	final ImageView arrow;

	NeighbourhoodClickListener(ShowtimesListAdapter theatreAdapter, ImageView arrow) {
		this.theatreAdapter = theatreAdapter;
		this.arrow = arrow;
	}

	public void onClick(View v) {

		if (theatreAdapter.neighbourhoodList.getVisibility() == View.GONE) {

			theatreAdapter.neighbourhoodList.setVisibility(View.VISIBLE);
			theatreAdapter.populateNeighbourhoodList(theatreAdapter.selectedIndex);
			arrow.setImageResource(R.drawable.refine_show_arrow);

		} else {
			theatreAdapter.neighbourhoodList.setVisibility(View.GONE);
			arrow.setImageResource(R.drawable.refine_hide_arrow);
		}

	}
}
