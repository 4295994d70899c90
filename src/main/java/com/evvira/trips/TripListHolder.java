/*
 * Holds, in a private field, the ArrayList of trips passed to its constructor.
 */
package com.evvira.trips;

import java.util.ArrayList;

class TripListHolder {
    private ArrayList items = new ArrayList();
    TripListHolder(ArrayList items) {
        this.items = items;
    }
}
