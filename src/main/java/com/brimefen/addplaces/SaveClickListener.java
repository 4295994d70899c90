/*
 * Save handler for AddMyPlace with three paths chosen by launch extras: the FROM_ADDPLACE boolean
 * saves a general place, from_MYHOME saves the home place and from_MYWORK the work place. Each
 * path needs both coordinates set and a non-blank name, saves, and returns to MyPlaceList carrying
 * the record id. With no recognised extra the click just closes the screen.
 */
package com.brimefen.addplaces;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {

    final AddMyPlace place;

    SaveClickListener(AddMyPlace place) {
        this.place = place;
    }

    @Override
    public void onClick(View view) {
        if (place.getIntent().getBooleanExtra("FROM_ADDPLACE", false)) {

            // clicked from add my place
            if (place.latitude != null && place.longitude != null) {
                // Trimming means a name of only spaces is rejected, while the untrimmed text is
                // what gets saved and shown.
                if (place.nameInput.getText().toString().trim().length() != 0) {
                    if (place.address == null) {
                        // A null address becomes a single space so the save call never receives
                        // null.
                        place.address = " ";
                    }
                    place.saveLocation(place.latitude, place.longitude,
                            place.nameInput.getText().toString(), place.address);

                    Intent intent = new Intent(place, MyPlaceList.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // CLEAR_TOP removes the screens above an existing MyPlaceList in the back
                    // stack.
                    intent.putExtra("pk_for_record_in_db", place.recordId);
                    place.startActivity(intent);
                    // fromList picks the wording: an edited entry reads updated, a new one added.
                    if (place.fromList) {
                        Toast.makeText(place,
                                place.nameInput.getText().toString() + " has been updated", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Toast.makeText(place,
                                place.nameInput.getText().toString() + " has been added", Toast.LENGTH_SHORT)
                                .show();
                    }

                } else {
                    Toast.makeText(place, "Please enter a Place name", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (place.getIntent().getStringExtra("from_MYHOME") != null) {
                if(place.latitude != null && place.longitude != null) {
                    if (place.nameInput.getText().toString().trim().length() != 0) {
                        // Tracking is logged only once the inputs pass validation.
                        place.trackScreen("MyStuff_MyPlaces_AddMyHome_Search", "Clicked", "");
                        if (place.address == null) {
                            place.address = " ";
                        }
                        place.saveHomeLocation(place.latitude, place.longitude, place.nameInput.getText().toString(),
                                place.address);

                        Intent intent = new Intent(place, MyPlaceList.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("pk_for_record_in_db", place.recordId);
                        place.startActivity(intent);
                        Toast.makeText(place, "Home has been updated", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(place, "Please enter a Place name", Toast.LENGTH_SHORT).show();
                        // Returning here keeps the screen open so the user can enter a name.
                        return;
                    }
                }

            } else if (place.getIntent().getStringExtra("from_MYWORK") != null) {
                // The work path follows the home path, differing only in the tracking label, save
                // method and toast.
                if(place.latitude != null && place.longitude != null) {
                    if (place.nameInput.getText().toString().trim().length() != 0) {
                        place.trackScreen("MyStuff_MyPlaces_AddMyWork_Search", "Clicked", "");
                        if (place.address == null) {
                            place.address = " ";
                        }
                        place.saveWorkLocation(place.latitude, place.longitude, place.nameInput.getText().toString(),
                                place.address);
                        Intent intent = new Intent(place, MyPlaceList.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("pk_for_record_in_db", place.recordId);
                        place.startActivity(intent);
                        Toast.makeText(place, "Work has been updated", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(place, "Please enter a Place name", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // In the Home and Work branches the screen closes unless the name is blank, even when nothing was saved.
            place.finish();
        }
    }

}
