// Stand-in for the FBConnect session (not served): never logged in.
package com.codecarpet.fbconnect;

public class y {
    /** The user id, null while not logged in. */
    public Long h() {
        return null;
    }
}
