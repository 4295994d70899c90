/*
 * Opens the phone dialer for a row's call button, using the trimmed text of the clicked view's tag
 * as the number and launching through the owning adapter's activity.
 */
package com.ixrelor.nonui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AirportDialClickListener implements View.OnClickListener
{

	final AirportListAdapter		owner;
	
	AirportDialClickListener(AirportListAdapter owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void onClick(View view)
	{
		String tel = "tel:" + view.getTag().toString().trim();
		owner.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(tel)));
	}
	
	

}
