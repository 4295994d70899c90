/*
 * Opens DivumWebView for one airport entry when its web button is clicked. It passes the item's
 * details as the "url" extra and its heading as "heading".
 */
package com.ixrelor.nonui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class AirportWebClickListener implements View.OnClickListener
{

	final AirportListAdapter owner;
	final AttractionItem		item;
	
	AirportWebClickListener(AirportListAdapter owner, AttractionItem item)
	{
		this.owner=owner;
		this.item=item;
	}
	
	@Override
	public void onClick(View view)
	{
		Intent intent=new Intent();
		Bundle bundle=new Bundle();
		bundle.putString("url", item.getDetails());
		bundle.putString("heading",item.getHeading());
		intent.putExtras(bundle);
		// The application context only names the target class. The launch itself goes through the
		// owning adapter's activity.
		intent.setClass(owner.activity.getApplicationContext(), DivumWebView.class);
		owner.activity.startActivity(intent);

	}
	
	

}
