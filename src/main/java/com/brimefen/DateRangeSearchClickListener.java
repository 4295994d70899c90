/*
 * Applies the refine panel's date range. When the from date comes before the to date, it closes
 * the popup, rebuilds the radius and category filters on the listing page and reloads the events;
 * otherwise it shows a date error. The category filter is a comma-joined string of the ids of the
 * selected category rows.
 */
package com.brimefen;

import android.view.View;

import java.util.Calendar;
import java.util.List;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.Logger;

class DateRangeSearchClickListener implements View.OnClickListener {

	private final EventListingPage page;

	DateRangeSearchClickListener(EventListingPage eventListingPage) {
		this.page = eventListingPage;
	}

	public void onClick(View v) {

		// Calendar.MONTH is zero-based, so fromMonth and toMonth must be 0 to 11. The time of day
		// stays at the moment each Calendar was created.
		Calendar calendar1 = Calendar.getInstance();
		calendar1.set(Calendar.YEAR, page.fromYear);
		calendar1.set(Calendar.MONTH, page.fromMonth);
		calendar1.set(Calendar.DATE, page.fromDay);

		Calendar calendar2 = Calendar.getInstance();
		calendar2.set(Calendar.YEAR, page.toYear);
		calendar2.set(Calendar.MONTH, page.toMonth);
		calendar2.set(Calendar.DATE, page.toDay);

		if (calendar1.before(calendar2)) {

			page.isSearch = false;
			page.url = "";

			try {

				page.refinePopup.dismiss();

			} catch (Exception e) {

				e.printStackTrace();

			}

			page.isRefine = true;

			page.buildRadiusFilter();
			page.filterParams = "";

			try {

				page.categoryFilter = getSelectedCategoryIds();

			} catch (Exception e) {

				System.out.println("----" + e);

			}
			// A reload only happens when search text or category ids are present. A single id such
			// as "12345" has length 5 and does not pass.
			if (page.searchParams.length() > 3
					|| page.categoryFilter.length() > 5) {

				page.events.clear();
				page.checkInternet();

			}

		} else {

			page.showDateError();

		}

	}

	private String getSelectedCategoryIds() {
		String idList = "";
		String categoryIds = "";
		try {

			List<AttractionItem> list = page.categoryAdapter
					.getItems();
			for (int i = 0; i < list.size(); i++) {

				if (list.get(i).isSelected()) {

					try {

						// the first entry is not added to the id list
						if (i == 0) {
							idList = "";
						} else {
							idList = idList + list.get(i).getId()
									+ ",";
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

			// Drops the trailing comma: ids 7 and 9 give "7,9," and then "7,9". When nothing was
			// added, substring(0, -1) throws and the catch returns an empty string.
			int trim_last_char = idList.length();

			categoryIds = idList.substring(0, trim_last_char - 1);

			Logger.debug("ListingPage", "neighbourhoodJson->"
					+ categoryIds);

		} catch (Exception e) {

			Logger.debug("ListingPage", e.getMessage());
			categoryIds = "";

		}

		return categoryIds;
	}

}
