/*
 * Shows or hides a refine panel on each click and swaps the arrow image to match. Only GONE counts
 * as hidden, so a panel set to INVISIBLE is hidden on the next click rather than shown.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class RefinePanelToggleListener implements View.OnClickListener {

	final ImageView arrow;
	final EventListingPage page;
	final RelativeLayout panel;

	RefinePanelToggleListener(EventListingPage eventListingPage,
			RelativeLayout panel, ImageView imageView) {
		this.page = eventListingPage;
		this.panel = panel;
		this.arrow = imageView;
	}

	@Override
	public void onClick(View v) {

		if (this.panel.getVisibility() == View.GONE) {
			this.panel.setVisibility(View.VISIBLE);
			this.arrow.setImageResource(R.drawable.refine_show_arrow);
		} else {
			this.panel.setVisibility(View.GONE);
			this.arrow.setImageResource(R.drawable.refine_hide_arrow);
		}
	}

}
