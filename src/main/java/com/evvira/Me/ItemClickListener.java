/*
 * Forwards a tap on a favourite row to the adapter's callback, passing the item captured when the
 * listener was created.
 */
package com.evvira.Me;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final FavouriteAdapter adapter;
    final FavouriteItem favouriteItem;

    ItemClickListener(FavouriteAdapter adapter, FavouriteItem favouriteItem) {
        this.adapter = adapter;
        this.favouriteItem = favouriteItem;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onItemSelected(favouriteItem);
    }
}
