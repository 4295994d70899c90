package com.brimefen;

/** Posted to the screen's handler once the alerts are read: shows them. */
class RouteDetailsRefreshRunnable implements Runnable {
	final Public_Transit_Route_Details page;

	RouteDetailsRefreshRunnable(Public_Transit_Route_Details page) {
		this.page = page;
	}

	@Override
	public void run() {
		// Runs on page.handler's thread, after the feed task has filled page.items.
		page.populateList();
	}
}
