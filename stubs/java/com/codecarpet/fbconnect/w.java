// Stand-in for the FBConnect request delegate (not served).
package com.codecarpet.fbconnect;

public abstract class w {
    /** The request failed. */
    protected void a(v request, Throwable error) {
    }

    /** The request answered. */
    public void a(v request, Object result) {
    }
}
