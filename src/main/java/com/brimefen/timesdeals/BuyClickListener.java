/*
 * Handles the buy button. It logs a tracking event, then opens DivumWebView with the "Website"
 * heading on the deal URL, which it reads from the "DealUrl" extra of the intent that started the
 * details activity.
 */
package com.brimefen.timesdeals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class BuyClickListener implements View.OnClickListener {
	final TimesDealDetails activity;

	BuyClickListener(TimesDealDetails timesdealdetails) {
		activity = timesdealdetails;
	}

	public void onClick(View view) {
		
		activity.logTrackEvent("DealsDetails_Buy", "Clicked", "");
		
		Intent i = new Intent(activity, DivumWebView.class);
		Bundle extras = new Bundle();
		// A missing DealUrl extra puts null under "url".
		extras.putString("url", activity.getIntent().getStringExtra("DealUrl"));
		extras.putString("heading", "Website");
		i.putExtras(extras);
		activity.startActivity(i);		
	}
}
