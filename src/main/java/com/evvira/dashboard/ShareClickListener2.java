/*
 * Shares the current location as plain text through a system chooser, building the message from
 * the shared location state.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;

class ShareClickListener2 implements View.OnClickListener {

    final DealsDetails activity;

    ShareClickListener2(DealsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MetroGuide");
        // The text joins name and street with a comma, and street, locality, region and postal
        // code with dots. Phone, a maps query link of latitude,longitude and a fixed sign-off
        // follow. Any getter returning null shows as "null".
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Global.locationState.getName() + "," + Global.locationState.getStreet()
                + "." + Global.locationState.getLocality() + "." + Global.locationState.getRegion() + "." + Global.locationState.getPostalCode() + ", Ph:" + Global.locationState.getPhone()
                + ", " + "http://maps.google.com/maps?q=" + Global.locationState.getLatitude() + "," + Global.locationState.getLongitude() +
                " send from MetroGuide Android app www.metroguide.example");
        activity.startActivity(Intent.createChooser(sharingIntent, "Share Via"));
    }
}
