/*
 * Opens the phone dialer with the contact's number already filled in, using an ACTION_DIAL intent
 * with a tel: URI, which needs no call permission. If no activity can be started, for example when
 * no dialer app is installed, a short error toast is shown.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class DialClickListener implements View.OnClickListener {
	final ContactCardDetails details;
	
	DialClickListener(ContactCardDetails details) {
		this.details = details;
	}
	
	@Override
	public void onClick(View v) {
		try 
		 {
			 Uri call = Uri.parse("tel:" + details.phone);        
			 Intent intent = new Intent(Intent.ACTION_DIAL, call);
			    
			 details.startActivity(intent);
		 }
		 catch (Exception e)
		 {
			 Toast.makeText(details.getApplicationContext(), "Error dailing number..", Toast.LENGTH_SHORT).show();			 
		 }		
	}
}
