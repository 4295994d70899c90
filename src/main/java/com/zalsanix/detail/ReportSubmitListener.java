/*
 * Submit button of the report screen: it copies the comment text into Reportvenu.comments, then
 * either shows an alert asking for a comment or starts ReportVenueTask to post it.
 */
package com.zalsanix.detail;

import android.support.v7.app.AlertDialog;
import android.view.View;

class ReportSubmitListener implements View.OnClickListener {

        final Reportvenu reportVenue;

        ReportSubmitListener (Reportvenu reportVenue) {
            this.reportVenue = reportVenue;
        }
        
        @Override
        public void onClick(View v) {
    		reportVenue.comments = reportVenue.commentInput.getText().toString();
    		// Only an empty string or a single space is rejected; two spaces, for example, pass
    		// here and become an empty comment when the task trims them.
    		if (reportVenue.comments.equalsIgnoreCase(" ") || reportVenue.comments.equalsIgnoreCase("") || reportVenue.comments==null) {
    			AlertDialog.Builder builder = new AlertDialog.Builder(reportVenue);
    		    builder.setMessage("Please enter comments!");			    
    		    builder.setPositiveButton("ok", new ReportAlertOkListener(this));
    		    builder.show();
    		} else {
    			new ReportVenueTask(reportVenue).execute();
    		}	
        }

    }
