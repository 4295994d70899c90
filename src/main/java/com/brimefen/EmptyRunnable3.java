package com.brimefen;

/** Does nothing; the movie listing keeps it for its UI handler. */
class EmptyRunnable3 implements Runnable {
	final MovieListingPage page;

	EmptyRunnable3(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void run() {
	}
}
