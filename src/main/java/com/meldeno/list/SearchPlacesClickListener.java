/*
 * Click handler that stores the current trip id and list name on the application object before
 * starting SearchAndAddListPlaces, so both are set by the time that screen opens.
 */
package com.meldeno.list;

import android.content.Intent;
import android.view.View;

import com.brimefen.MainApp;

class SearchPlacesClickListener implements View.OnClickListener
{
    final List_details listDetails;

    SearchPlacesClickListener(List_details l)
    {
        listDetails = l;
       
    }

    @Override
    public void onClick(View v)
    {
        ((MainApp)listDetails.getApplicationContext()).setAddress(List_details.tripId);
        ((MainApp)listDetails.getApplicationContext()).setLabel(List_details.name);
        listDetails.startActivity(new Intent(listDetails, SearchAndAddListPlaces.class));
    }
}
