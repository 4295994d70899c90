/*
 * Close button of the report screen; finishing Reportvenu drops any typed comment without posting
 * it.
 */
package com.zalsanix.detail;

import android.view.View;

class ReportVenueCloseListener implements View.OnClickListener {

        final Reportvenu reportVenue;

        ReportVenueCloseListener (Reportvenu reportVenue) {
            this.reportVenue = reportVenue;
        }
        
        @Override
        public void onClick(View v) {
            reportVenue.finish();
        }
        
    }
