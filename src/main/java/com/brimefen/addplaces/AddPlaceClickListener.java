/*
 * Opens the add-place screen from the place list when the add button is clicked, after logging a
 * tracking event.
 */
package com.brimefen.addplaces;

import android.content.Intent;
import android.view.View;

class AddPlaceClickListener implements View.OnClickListener {

    final MyPlaceList screen;

    AddPlaceClickListener(MyPlaceList screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(View arg0) {

        screen.logTrackEvent("MyStuff_MyPlaces", "Add More Button Clicked", "");
        Intent intent = new Intent(screen, AddMyPlace.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // SaveClickListener checks this boolean extra to choose the general save path over the
        // home or work paths.
        intent.putExtra("FROM_ADDPLACE", true);
        screen.startActivity(intent);
    }
}
