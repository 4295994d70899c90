/*
 * Leaves edit mode on the place list: sets editMode to 1, redraws or reloads the rows so the
 * delete buttons hide, and swaps the done button for the edit button.
 */
package com.brimefen.addplaces;

import android.view.View;

import com.brimefen.R;

class DoneClickListener implements View.OnClickListener {

    final MyPlaceList screen;

    DoneClickListener(MyPlaceList screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(View arg0) {

        screen.editMode = 1;
        // A null or empty cached list triggers a database reload instead of a redraw.
        if (screen.places != null) {

            if (screen.places.size() != 0) {

                screen.showPlaces(screen.places);
            } else {
                screen.loadPlaces();
            }
        } else {
            screen.loadPlaces();
        }
        View edit = screen.findViewById(R.id.edit);
        edit.setVisibility(View.VISIBLE);
        View done = screen.findViewById(R.id.done);
        done.setVisibility(View.INVISIBLE);
    }
}
