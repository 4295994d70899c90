/*
 * Runs on the UI thread after the map is shown: plots the listings when the map already exists,
 * otherwise starts map setup.
 */
package com.brimefen;

class MapStatusRunnable implements Runnable {
	final ShowMapClickListener listener;

	MapStatusRunnable(ShowMapClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		System.out
				.println("nxmcnmcnmcnzmcnnncz 2: " + String.valueOf(listener.page.map));
		if (listener.page.map != null) {
			listener.page.plotListings();
		} else {
			listener.page.initMap();
		}

	}

}
