/*
 * Holds the posting FacebookUserCallback; run does nothing when the handler executes it.
 */
package com.brimefen;

class FacebookUserCallbackRunnable implements Runnable {
    final FacebookUserCallback callback;

    FacebookUserCallbackRunnable(FacebookUserCallback callback) {
        this.callback = callback;
    }

    public void run() {
    }
}
