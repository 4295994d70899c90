/*
 * OK button of the success alert from ReportVenueTask; it closes the report screen through the
 * task's activity.
 */
package com.zalsanix.detail;

import android.content.DialogInterface;

class ReportSuccessOkListener implements DialogInterface.OnClickListener {

        final ReportVenueTask task;

        ReportSuccessOkListener (ReportVenueTask task) {
            this.task = task;
        }
        
        @Override
        public void onClick(DialogInterface dialog, int which) {
            task.activity.finish();
        }
        
    }
