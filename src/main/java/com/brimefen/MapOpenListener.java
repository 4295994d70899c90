/*
 * Opens the single-venue map with the latitude, longitude, name and address read from the page's
 * details JSON. It does this only when a usable longitude is present.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sydalio.SingleMapActivity;
import com.ixrelor.nonui.Global;

class MapOpenListener implements View.OnClickListener {
    final DetailsPage1 page;

    MapOpenListener(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    @Override
    public void onClick(View v) {

        // A longitude of one character or less, such as "" or "0", is treated as missing, and the
        // tap then does nothing.
        if(Global.getHtmlText(page.detailsObject, "Longitude").length()>1){

            Intent i=new Intent(page,SingleMapActivity.class);
            Bundle b=new Bundle();

            b.putString("Lat", Global.getHtmlText(page.detailsObject, "Latitude"));
            b.putString("Lon", Global.getHtmlText(page.detailsObject, "Longitude"));
            b.putString("Name", Global.getHtmlText(page.detailsObject, "Name"));
            b.putString("Add", Global.getHtmlText(page.detailsObject, "Address"));
            i.putExtras(b);
            // Request code 100 identifies this launch when the page receives an activity result.
            page.startActivityForResult(i, 100);
        }

    }
}
