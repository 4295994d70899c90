package com.brimefen;

class MapStatusRunnable implements Runnable {
	final ShowMapClickListener page2;

	MapStatusRunnable(ShowMapClickListener page2) {
		this.page2 = page2;
	}

	@Override
	public void run() {
		System.out
				.println("nxmcnmcnmcnzmcnnncz 2: " + String.valueOf(page2.page.map));
		// With a ready map the listings are plotted; otherwise the map is set up first.
		if (page2.page.map != null) {
			page2.page.plotListings();
		} else {
			page2.page.initMap();
		}

	}

}
