/*
 * Toggles the price range list in the refine panel and flips the arrow drawable. Each time the
 * list opens, a new CategoryAdapter over priceRanges and themeColor replaces the previous one.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

import com.ixrelor.nonui.CategoryAdapter;

class TogglePriceRefineListener implements View.OnClickListener {

	final ListingPage activity;
	final ImageView arrow;

	TogglePriceRefineListener(ListingPage activity, ImageView arrow) {

		this.activity = activity;
		this.arrow = arrow;
	}

	@Override
	public void onClick(View v) {
		System.out
				.println("refine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPricerefine_byPrice");

		// Only GONE counts as hidden, so an INVISIBLE list takes the closing branch.
		if (activity.priceRangeList.getVisibility() == View.GONE) {
			activity.priceRangeList.setVisibility(View.VISIBLE);
			arrow.setBackgroundResource(R.drawable.refine_show_arrow);
			activity.priceRangeAdapter = new CategoryAdapter(
					activity, activity.priceRanges,activity.themeColor, null);
			activity.priceRangeList.setAdapter(activity.priceRangeAdapter);

		} else {
			activity.priceRangeList.setVisibility(View.GONE);
			arrow.setBackgroundResource(R.drawable.refine_hide_arrow);
		}
	}

}
