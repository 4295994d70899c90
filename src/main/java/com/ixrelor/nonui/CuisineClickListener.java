/*
 * Toggles the adapter's date list. If the list is GONE, the click shows it, refills it through
 * populateDateList and switches the arrow to the show image. Otherwise it hides the list and
 * switches to the hide image.
 */
package com.ixrelor.nonui;

import android.view.View;
import android.widget.ImageView;

import com.brimefen.R;

class CuisineClickListener implements android.view.View.OnClickListener {

	final ShowtimesListAdapter theatreAdapter;
	final ImageView arrow;

	CuisineClickListener(ShowtimesListAdapter theatreAdapter, ImageView arrow) {
		this.theatreAdapter = theatreAdapter;
		this.arrow = arrow;
	}

	public void onClick(View v) {

		if (theatreAdapter.dateList.getVisibility() == View.GONE) {

			theatreAdapter.dateList.setVisibility(View.VISIBLE);
			theatreAdapter.populateDateList();
			arrow.setImageResource(R.drawable.refine_show_arrow);

		} else {
			theatreAdapter.dateList.setVisibility(View.GONE);
			arrow.setImageResource(R.drawable.refine_hide_arrow);
		}

	}
}
