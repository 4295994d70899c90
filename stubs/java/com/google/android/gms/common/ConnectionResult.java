// Stand-in for Google Play services (not served): the outcome of a connection; the stand-in
// client never fails, so only SUCCESS is used.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
