/*
 * A Runnable tied to a listing page whose run does nothing.
 */
package com.brimefen;

class NoOpRunnable implements Runnable {
    final ListingPage1 page;

    NoOpRunnable(ListingPage1 page) {
        this.page = page;
    }

    @Override
    public void run() {
    }
}
