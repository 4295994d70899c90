/*
 * Sends the publish request in the background and, on success, switches the screen to the
 * published state. Success means only that fetch() returned a non-null object; the body is not
 * inspected. The progress dialog field is shared with the other tasks on listDetails.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.JsonFetcher;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class PublishListTask extends AsyncTask<String, Void, Boolean> {

    final List_details listDetails;

    PublishListTask(List_details listDetails) {
        this.listDetails = listDetails;
    }

    @Override
    protected Boolean doInBackground(String... publishListUrl) {
        // Replaces listDetails.trips with an empty list on the background thread. After a publish
        // the shared trip rows are gone until trip details are loaded again.
        listDetails.trips = new ArrayList<HashMap<String, String>>();
        try {

            if (new JsonFetcher(publishListUrl[0]).fetch() == null) {
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onPreExecute() {
        if (listDetails.progressDialog != null) {
            listDetails.progressDialog.dismiss();
        }
        listDetails.progressDialog = null;
        listDetails.progressDialog = new ProgressDialog(listDetails);
        listDetails.progressDialog.setMessage("Loading ...");
        listDetails.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Boolean isPublished) {
        showPublished(isPublished);

    }

    protected void showPublished(Boolean published) {
        if (listDetails.progressDialog != null) {
            listDetails.progressDialog.dismiss();
        }
        // On failure only the dialog is closed, so the publish button stays visible for another
        // attempt.
        if (!published) {
            return;
        }
        // INVISIBLE hides the button but keeps its layout space, so the footer does not shift.
        listDetails.findViewById(R.id.publish).setVisibility(View.INVISIBLE);

        listDetails.findViewById(R.id.facebook_logout).setBackgroundResource(R.drawable.published);
        ((TextView) listDetails.findViewById(R.id.intimation)).setText("Published");
        System.out.println("tripPlaceNamesList" + listDetails.trips);

        Toast.makeText(listDetails.getApplicationContext(), "You've just published a list!", Toast.LENGTH_SHORT).show();

    }
}
