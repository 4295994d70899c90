/*
 * Opens the Location screen, passing the details activity's locationsJson under the "Array" extra;
 * no tracking event is logged.
 */
package com.brimefen.timesdeals;

import android.content.Intent;
import android.view.View;

class LocationClickListener implements View.OnClickListener {
	final TimesDealDetails activity;

	/*
	 * Will redirect to Location page
	 */ 
	LocationClickListener(TimesDealDetails timesdealdetails) {
		activity = timesdealdetails;		
	}

	public void onClick(View view) {		
		Intent i = new Intent(activity, Location.class);
		i.putExtra("Array", activity.locationsJson);
		activity.startActivity(i);		
	}
}
