/*
 * A Runnable whose run method does nothing when executed.
 */
package com.brimefen;

class EmptyRunnable implements Runnable {
    final EventListingPage page;

    EmptyRunnable(EventListingPage paramEventListingPage) {
        page = paramEventListingPage;
    }

    @Override
    public void run() {

    }
}
