package com.brimefen;

import android.view.View;

import com.ixrelor.nonui.AttractionItem;

import java.net.URLEncoder;
import java.util.List;

/**
 * Done button of the movie refine popup: theatres are refined by the chosen radius, movies by the
 * ratings and genres ticked ("All" sends no filter); the list then reloads refined.
 */
class RefineApplyListener implements View.OnClickListener {
	final MovieListingPage page;

	RefineApplyListener(MovieListingPage page) {
		this.page = page;
	}

	/**
	 * Joins the names of ticked items with commas, e.g. "PG" and "M" give "PG,M". A ticked "all"
	 * returns empty at once, whatever else is ticked. Every element must be an AttractionItem.
	 */
	private static String picked(List items) {
		String names = "";
		for (Object o : items) {
			AttractionItem item = (AttractionItem) o;
			if (item.isSelected()) {
				if ("all".equals(item.getId()))
					return "";
				names += (names.length() > 0 ? "," : "") + item.getName();
			}
		}
		return names;
	}

	@Override
	public void onClick(View v) {
		page.refinePopup.dismiss();
		if (page.refineByCuisine) {
			page.buildRadiusQuery();
		} else {
			page.refineQuery = "&rating=" + URLEncoder.encode(picked(page.firstItems))
					+ "&genres=" + URLEncoder.encode(picked(page.secondItems));
		}
		// Set before checkInternet reloads; the tab listeners clear it the same way for an
		// unrefined list.
		page.refinedListing = true;
		page.checkInternet();
	}
}
