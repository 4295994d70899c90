/*
 * Forwards a delete tap on one favourite row to the adapter's callback, passing the item captured
 * when the listener was created.
 */
package com.evvira.Me;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final FavouriteAdapter adapter;
    final FavouriteItem favouriteItem;

    DeleteClickListener(FavouriteAdapter adapter, FavouriteItem favouriteItem) {
        this.adapter = adapter;
        this.favouriteItem = favouriteItem;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onItemDeleted(favouriteItem);
    }
}
