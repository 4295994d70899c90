/*
 * Callback the favourites rows use to report a row tap or a delete tap.
 */
package com.evvira.Me;

public interface FavouriteActionListener {
    public void onItemSelected(FavouriteItem favouriteItem);

    public void onItemDeleted(FavouriteItem favouriteItem);
}
