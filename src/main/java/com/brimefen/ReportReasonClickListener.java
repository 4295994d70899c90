/*
 * Dialog click handler that turns the chosen reason into the issue type of a Reportvenu launch,
 * with the venue's id, category and name copied from the page.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalsanix.detail.Reportvenu;

import java.util.HashMap;

/**
 * Opens the report screen for the venue with the picked reason as its issue type.
 */
class ReportReasonClickListener implements DialogInterface.OnClickListener {
    final Info info;

    ReportReasonClickListener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Only the first venue row is read, and which indexes reportReasons, so the dialog's items
        // must be listed in that array's order.
        HashMap<String, String> venue = info.venueRows.get(0);
        Intent intent = new Intent(info, Reportvenu.class);
        intent.putExtra("venue_id", venue.get("Mcw_Master_Id"));
        intent.putExtra("category_name", venue.get("Category"));
        intent.putExtra("venuename", venue.get("Name"));
        intent.putExtra("issue_type", info.reportReasons[which]);
        info.startActivity(intent);
    }
}
