/*
 * Runnable that makes the slide show load its current image when run.
 */
package com.brimefen;

class SlideAdvanceRunnable implements Runnable {

	final SlideShowActivity activity;

	SlideAdvanceRunnable(SlideShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadCurrentImage();
	}
}
