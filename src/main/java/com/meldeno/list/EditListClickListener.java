/*
 * Click listener with two modes, chosen by which constructor ran. Built with an EditList it
 * ignores clicks. Built with a List_details it stores the list's id and name in MainApp, then
 * opens EditList with the description, record id, category and thumbnail passed as extras.
 */
package com.meldeno.list;

import android.content.Intent;
import android.view.View;

import com.brimefen.MainApp;

class EditListClickListener implements View.OnClickListener {
	final EditList editList;
    final List_details listDetails;

	EditListClickListener(EditList editList) {
		this.editList = editList;
		listDetails = null;
	}

    /** The details' edit button: opens EditList on this list. */
    EditListClickListener(List_details l)
    {
        editList = null;
        listDetails = l;
       
    }

	@Override
	public void onClick(View arg0) {
		// No action is taken for a click on the edit screen.
		if (listDetails == null) {
			return;
		}
        ((MainApp)listDetails.getApplicationContext()).setAddress(List_details.tripId);
        ((MainApp)listDetails.getApplicationContext()).setLabel(List_details.name);
        Intent intent = new Intent(listDetails, EditList.class);
        intent.putExtra("des", listDetails.description);
        intent.putExtra("trip_id", listDetails.tripRecordId);
        intent.putExtra("category", listDetails.category);
        intent.putExtra("thumbNail_Url", listDetails.thumbnailUrl);
        listDetails.startActivity(intent);
	}

}
