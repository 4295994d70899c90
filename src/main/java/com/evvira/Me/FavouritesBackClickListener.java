/*
 * Back button on the favourites list: records a tracking event with an empty label, then closes
 * the list.
 */
package com.evvira.Me;

import android.view.View;

class FavouritesBackClickListener implements View.OnClickListener {
    final MeFavouriteList list;

    FavouritesBackClickListener(MeFavouriteList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.trackScreen("MyStuff_Favourites", "Back Button Clicked", "");
        list.finish();
    }
}
