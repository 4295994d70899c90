// Stand-in for the FBConnect session delegate (not served): the app's login callbacks extend it;
// the stand-in session never logs in, so it never calls them.
package com.codecarpet.fbconnect;

public abstract class aa {
}
