/*
 * Opens SingleMapActivity for the venue shown in DetailsPage1, passing the latitude, longitude,
 * address and name read from its details object, with request code 100.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sydalio.SingleMapActivity;
import com.ixrelor.nonui.Global;

class MapButtonClickListener implements View.OnClickListener
{
	final DetailsPage1  activity;

	MapButtonClickListener(DetailsPage1 activity)
    {
		this.activity = activity;
    }

	public void onClick(View paramView)
	{
		String lon =Global.getHtmlText(activity.detailsObject , "Longitude");
		// A longitude of one character or fewer counts as missing and nothing opens, e.g. an empty
		// string or "0" is skipped.
		if(lon.length() > 1){
		
		Intent intent = new Intent(this.activity, SingleMapActivity.class);
		Bundle bundle = new Bundle();
		
		bundle.putString("Lat", Global.getHtmlText(activity.detailsObject , "Latitude"));
		bundle.putString("Lon", Global.getHtmlText(activity.detailsObject , "Longitude"));
		bundle.putString("Add", Global.getHtmlText(activity.detailsObject , "Address"));
		bundle.putString("Name", Global.getHtmlText(activity.detailsObject , "Name"));
		intent.putExtras(bundle);
		activity.startActivityForResult(intent,100);
		}
		}
}
