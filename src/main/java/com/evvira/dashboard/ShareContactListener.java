/*
 * Shares the contact card as plain text through an ACTION_SEND intent. The subject is the contact
 * name, and the body is one line of label:value pairs such as "name:X title:Y company:Z". Any null
 * field appears as the text "null". If no activity can be started, a toast is shown.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShareContactListener implements View.OnClickListener {
	final ContactCardDetails details;
	
	ShareContactListener(ContactCardDetails details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		try
		{
			 Intent share = new Intent(Intent.ACTION_SEND);
			    share.setType("text/plain");
			    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

			    // Add data to the intent, the receiving app will decide
			    // what to do with it.
			    share.putExtra(Intent.EXTRA_SUBJECT, details.name);
			    share.putExtra(Intent.EXTRA_TEXT, 
			    		 "name:" + details.name + 
			    		 " title:" + details.title + 
			    		 " company:" + details.companyName + 
			    		 " phone:" + details.phone + 
			    		 " fax:" + details.fax + 
			    		 " email:" + details.email + 
			    		 " website:" + details.website + 
			    		 " address:" + details.address + 
			    		 " notes:" + details.note
			    		 );

			    details.startActivity(share);
		 }
		 catch (Exception e)
		 {
			 Toast.makeText(details.getApplicationContext(), "Insuficent data to share..", Toast.LENGTH_SHORT).show();			 
		 }	
	}
}
