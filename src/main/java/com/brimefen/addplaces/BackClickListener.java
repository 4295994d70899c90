/*
 * Closes the place list screen when its back button is clicked, logging a tracking event first.
 */
package com.brimefen.addplaces;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final MyPlaceList screen;

    BackClickListener(MyPlaceList screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {

        screen.logTrackEvent("MyStuff_MyPlaces", "Back Button Clicked", "");
        screen.finish();
    }
}
