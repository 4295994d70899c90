/*
 * OK button of the failure alert from ReportVenueTask; it closes the report screen through the
 * task's activity, the same as the success case.
 */
package com.zalsanix.detail;

import android.content.DialogInterface;

class ReportFailureOkListener implements DialogInterface.OnClickListener {

        final ReportVenueTask task;

        ReportFailureOkListener (ReportVenueTask task) {
            this.task = task;
        }
        
        @Override
        public void onClick(DialogInterface dialog, int which) {
            task.activity.finish();
        }
        
    }
