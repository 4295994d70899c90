package com.meldeno.list;

import android.content.Intent;
import android.view.View;

import com.brimefen.MainApp;

class EditListClickListener implements View.OnClickListener
{
    final List_details listDetails;

    EditListClickListener(List_details l)
    {
        listDetails = l;
       
    }

    @Override
    public void onClick(View v)
    {
        ((MainApp)listDetails.getApplicationContext()).setAddress(List_details.listId);
        ((MainApp)listDetails.getApplicationContext()).setLabel(List_details.listName);
        Intent intent = new Intent(listDetails, EditList.class);
        intent.putExtra("des", listDetails.description);
        intent.putExtra("trip_id", listDetails.tripId);
        intent.putExtra("category", listDetails.category);
        intent.putExtra("thumbNail_Url", listDetails.thumbUrl);
        listDetails.startActivity(intent);
    }
}
