/*
 * Orders favourites by ascending distance, parsing each item's distance text as a float.
 */
package com.evvira.Me;

import java.util.Comparator;

class DistanceComparator implements Comparator<FavouriteItem> {
    final LoadFavouritesTask owner;

    DistanceComparator(LoadFavouritesTask owner) {
        this.owner = owner;
    }

    public int compareByDistance(FavouriteItem i1, FavouriteItem i2) {
        try {
            return Float.valueOf(Float.parseFloat(i1.getDistance())).compareTo(Float.parseFloat(i2.getDistance()));
        } catch (Exception e) {
            // A null or unparseable distance makes the pair compare equal, so "abc" against "2.5"
            // gives 0.
            return 0;
        }
    }

    @Override
    public int compare(FavouriteItem first, FavouriteItem second) {
        return compareByDistance(first, second);
    }
}
