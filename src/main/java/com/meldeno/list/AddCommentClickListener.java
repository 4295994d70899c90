/*
 * Click handler that stores the current List_details.tripId on the application object through
 * setAddress, then starts AddCommentForList, so the id is set before that screen opens.
 */
package com.meldeno.list;

import android.content.Intent;
import android.view.View;

import com.brimefen.MainApp;

class AddCommentClickListener implements View.OnClickListener
{
    final List_details listDetails;

    AddCommentClickListener(List_details l)
    {
        listDetails = l;
       
    }

    @Override
    public void onClick(View v)
    {
        ((MainApp)listDetails.getApplicationContext()).setAddress(List_details.tripId);
        listDetails.startActivity(new Intent(listDetails, AddCommentForList.class));
    }
}
