package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.feed.FeedFactory;
import com.ixrelor.feed.FeedType;
import com.ixrelor.nonui.Venue;

import java.util.List;

/**
 * Reads the route's alert feed, keeps each item's description as one row, then has the screen's
 * handler show them.
 */
class RouteFetchTask extends AsyncTask<FeedType, Void, Void> {
	final Public_Transit_Route_Details page;

	RouteFetchTask(Public_Transit_Route_Details page) {
		this.page = page;
	}

	@Override
	protected Void doInBackground(FeedType... types) {
		// A feed that cannot be read gives no list, and the screen shows no rows.
		List<Venue> entries = new FeedFactory(page.url).createParser(types[0]).getItems();
		if (entries != null) {
			for (Venue entry : entries) {
				// The item's description sits in its address field; rows keep feed order.
				page.items.add(entry.getAddress());
			}
		}
		// Posted even when nothing was read, so the screen always refreshes. Only types[0] is
		// used.
		page.handler.post(page.runnable);
		return null;
	}
}
