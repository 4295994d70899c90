/*
 * OK button of the empty-comment alert from ReportSubmitListener; it only dismisses the dialog, so
 * the report screen stays open for typing.
 */
package com.zalsanix.detail;

import android.content.DialogInterface;

class ReportAlertOkListener implements DialogInterface.OnClickListener {

        final ReportSubmitListener submitListener;

        ReportAlertOkListener (ReportSubmitListener submitListener) {
            this.submitListener = submitListener;
        }
        
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
        
    }
