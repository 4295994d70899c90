/*
 * Handles the merchant website button on the deal details screen. It logs a tracking event, then
 * opens DivumWebView on the "MerchantWebsite" extra of the intent that launched the details
 * activity.
 */
package com.brimefen.timesdeals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class WebsiteClickListener implements View.OnClickListener {
	final TimesDealDetails activity;

	/*
     * Will open the merchant website in the in-app web view
     */	
	WebsiteClickListener(TimesDealDetails timesdealdetails) {
		activity = timesdealdetails;
	}

	public void onClick(View view) {
		
		activity.logTrackEvent("DealsDetails_GoToWebsite", "Clicked", "");
		
		// A null or empty website leaves the click with no effect beyond the logged event.
		if (activity.getIntent().getStringExtra("MerchantWebsite") != null
				&& activity.getIntent().getStringExtra("MerchantWebsite").length() > 0) {
			Intent i = new Intent(activity, DivumWebView.class);
			Bundle extras = new Bundle();
			extras.putString("url",
					activity.getIntent().getStringExtra("MerchantWebsite"));
			extras.putString("heading", "Website");
			i.putExtras(extras);
			activity.startActivity(i);		
		}
	}
}
