/*
 * Opens CreateNewList and finishes the list detail activity, so going back from the new screen
 * does not return to it.
 */
package com.meldeno.list;

import android.content.Intent;
import android.view.View;

class CreateListClickListener implements View.OnClickListener {

    final List_details listDetails;

    CreateListClickListener(List_details listDetails) {
        this.listDetails = listDetails;
    }

    @Override
    public void onClick(View view) {
        listDetails.startActivity(new Intent(listDetails, CreateNewList.class));
        listDetails.finish();
    }
}
