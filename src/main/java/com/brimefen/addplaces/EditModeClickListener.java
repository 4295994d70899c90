/*
 * Enters edit mode on the place list: editMode 0 makes PlaceRowAdapter show each row's delete
 * button, the rows are redrawn or reloaded, and the edit button gives way to done.
 */
package com.brimefen.addplaces;

import android.view.View;

import com.brimefen.R;

class EditModeClickListener implements View.OnClickListener {

    final MyPlaceList screen;

    EditModeClickListener(MyPlaceList screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {

        screen.editMode = 0;
        // Redrawing builds a new adapter so the rows pick up the new mode; with no cached places
        // the database is queried again.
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
        edit.setVisibility(View.INVISIBLE);
        View done = screen.findViewById(R.id.done);
        done.setVisibility(View.VISIBLE);
    }
}
