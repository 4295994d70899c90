/*
 * A Robolectric shadow of Geocoder that reports a geocoder as present. It answers every reverse
 * lookup from the static addresses list, cut to maxResults.
 */
package com.brimefen;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/** The device's geocoder in tests: answers every reverse lookup with the addresses a test sets. */
@Implements(Geocoder.class)
public class FixedGeocoder {

    public static List<Address> addresses = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Returns a new list of the first maxResults entries, so a caller can change the result
        // without changing addresses. A maxResults of 0 gives an empty list.
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    /**
     * Robolectric runs the resetter between tests, so addresses set by one test do not carry into
     * the next.
     */
    @Resetter
    public static void reset() {
        addresses = new ArrayList<>();
    }
}
