/*
 * Opens DivumWebView from the ListingContext owner's activity. It passes the item's value as the
 * "url" extra and its heading as "heading". Unlike the airport listener, the URL comes from the
 * value, not the details.
 */
package com.ixrelor.nonui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class WebLinkClickListener implements View.OnClickListener
{

	final ListingContext		owner;
	final AttractionItem		item;
	
	WebLinkClickListener(ListingContext owner, AttractionItem item)
	{
		this.owner=owner;
		this.item=item;
	}
	
	@Override
	public void onClick(View view)
	{
		Intent intent=new Intent();
		Bundle bundle=new Bundle();
		bundle.putString("url", item.getValue());
		bundle.putString("heading",item.getHeading());
		intent.putExtras(bundle);
		intent.setClass(owner.activity.getApplicationContext(), DivumWebView.class);
		owner.activity.startActivity(intent);

	}
	
	

}
