/*
 * Starts the dialer with the clicked view's tag, trimmed and prefixed with "tel:". It is launched
 * from the ListingContext owner's activity.
 */
package com.ixrelor.nonui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialClickListener implements View.OnClickListener
{

	final ListingContext		owner;
	
	DialClickListener(ListingContext owner)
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
