package com.brimefen;

/**
 * Loads the Facebook profile; it makes blocking network calls, so it runs off the UI thread.
 */
class FetchProfileRunnable implements Runnable {
    final Info info;

    FetchProfileRunnable(Info info) {
        this.info = info;
    }

    public void run() {
        // run() starts no thread itself, so the caller must run it on a worker thread.
        info.fetchFacebookProfile();
    }
}
