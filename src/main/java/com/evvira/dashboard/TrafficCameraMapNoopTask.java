package com.evvira.dashboard;

/**
 * The map's refresh step; the map has nothing to refresh.
 */
class TrafficCameraMapNoopTask implements Runnable {
	final TrafficCameraMap activity;

	TrafficCameraMapNoopTask(TrafficCameraMap activity) {
		this.activity = activity;
	}

	/**
	 * Does nothing, so scheduling it leaves the map unchanged.
	 */
	@Override
	public void run() {
	}
}
