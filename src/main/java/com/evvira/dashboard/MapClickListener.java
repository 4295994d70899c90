/*
 * Opens a map app at the contact's latitude and longitude using a geo: URI at zoom 14, for example
 * "geo:1.5,2.5?z=14". If no activity can be started, an error toast is shown instead.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MapClickListener implements View.OnClickListener {
	final ContactCardDetails details;
	
	MapClickListener(ContactCardDetails details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		try 
		 {
			String uri = "geo:" 
				+ details.latitude + ","
				+ details.longitude + "?z=14";
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			details.startActivity(intent);
		 }
		 catch (Exception e) 
		 {
			 Toast.makeText(details.getApplicationContext(), "Error opening the map..", Toast.LENGTH_SHORT).show();		
		 }		 
	}
}
