/*
 * Opens the contact's website in the DivumWebView screen. The address, converted by
 * AppUtils.toFullUrl, is passed under "url", and the company name under "heading". Any exception
 * while preparing or starting the screen shows an error toast.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixrelor.utility.AppUtils;
import com.brimefen.DivumWebView;

class WebsiteClickListener implements View.OnClickListener {
	final ContactCardDetails details;
	
	WebsiteClickListener(ContactCardDetails details) {
		this.details = details;
	}
	
	@Override
	public void onClick(View v) {
		try 
		{
			 Intent intent =new Intent(details, DivumWebView.class);
			 Bundle b=new Bundle();
			 b.putString("url", AppUtils.toFullUrl((details.website)));
			 b.putString("heading", details.companyName);
			 intent.putExtras(b);
			 details.startActivity(intent);
		 }
		 catch (Exception e)
		 {
			 Toast.makeText(details.getApplicationContext(), "Error opeing website..", Toast.LENGTH_SHORT).show();			 
		 }		 
	}
}
