/*
 * Runs when the user cancels the posting progress dialog: it dismisses the dialog and closes the
 * report screen, and exceptions from either call are ignored.
 */
package com.zalsanix.detail;

import android.content.DialogInterface;

class ReportProgressCancelListener implements DialogInterface.OnCancelListener {

        final Reportvenu reportVenue;

        ReportProgressCancelListener (Reportvenu reportVenue) {
            this.reportVenue = reportVenue;
        }
        
        @Override
        public void onCancel (DialogInterface dialog) {
            try {
                reportVenue.progressDialog.dismiss();
                reportVenue.finish();
            } catch (Exception e) {
            }
        }
        
    }
