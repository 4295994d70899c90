/*
 * Handles the sort dialog choice. Items 0 to 3 request the city's published lists sorted newest
 * first, oldest first, by likes or alphabetically. Each stores its URL in allList.url, logs it,
 * and starts FetchListsTask from page 1.
 */
package com.meldeno.list;

import android.content.DialogInterface;

class SortDialogClickListener implements DialogInterface.OnClickListener {

	final AllList allList;
	
	SortDialogClickListener(AllList allList) {
		this.allList = allList;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Each branch removes dialog 1 before fetching, so it is built afresh next time. Any other
		// item index does nothing and leaves the dialog in place.
		if (which == 0) {
			allList.removeDialog(1);
			allList.url = "http://triplists.example/lists_new/getAllPublishedTrips.php?city=" + allList.city
					+ "&page=1&sort=newest_first";

			DebugLog.log("get_publish_list", "s", allList.url);

			new FetchListsTask(allList).execute(allList.url);

		} else if (which == 1) {
			allList.removeDialog(1);
			allList.url = "http://triplists.example/lists_new/getAllPublishedTrips.php?city=" + allList.city
					+ "&page=1&sort=oldest_first";

			DebugLog.log("get_publish_list", "s", allList.url);

			new FetchListsTask(allList).execute(allList.url);
		} else if (which == 2) {
			allList.removeDialog(1);
			allList.url = "http://triplists.example/lists_new/getAllPublishedTrips.php?city=" + allList.city
					+ "&page=1&sort=likes";
			DebugLog.log("get_publish_list", "s", allList.url);

			new FetchListsTask(allList).execute(allList.url);
		} else if (which == 3) {
			allList.removeDialog(1);
			allList.url = "http://triplists.example/lists_new/getAllPublishedTrips.php?city=" + allList.city
					+ "&page=1&sort=alpha";
			DebugLog.log("get_publish_list", "s", allList.url);

			new FetchListsTask(allList).execute(allList.url);
		}
	}
}
