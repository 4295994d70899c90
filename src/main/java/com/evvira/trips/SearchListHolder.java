/*
 * Wraps the ArrayList of search items passed in; the constructor replaces the default empty list
 * with it.
 */
package com.evvira.trips;

import java.util.ArrayList;

class SearchListHolder {
    ArrayList items = new ArrayList();
    SearchListHolder(ArrayList items) {
        this.items = items;
    }
}
