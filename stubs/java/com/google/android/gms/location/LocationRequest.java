// Stand-in for Google Play services location (not served): how often updates are wanted.
package com.google.android.gms.location;

public class LocationRequest {
    /**
     * Stays 0 here; the library's create() starts at one hour.
     */
    long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }
}
