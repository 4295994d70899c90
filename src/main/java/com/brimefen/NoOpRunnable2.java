/*
 * Runnable whose run method does nothing; the deals reference it holds is never read.
 */
package com.brimefen;

/** Runnable that does nothing. */
class NoOpRunnable2 implements Runnable {
    final ListingPageDeals deals;

    NoOpRunnable2(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    public void run() {
    }
}
