package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sydalio.SingleMapActivity;
import com.ixrelor.nonui.Global;

/**
 * Opens the single-place map when the details include a longitude.
 */
class MapButtonClickListener implements View.OnClickListener
{
	final DetailsPage1  activity;

	MapButtonClickListener(DetailsPage1 paramDetailsPage1)
    {
		this.activity = paramDetailsPage1;
    }

	public void onClick(View paramView)
	{
		String lon =Global.getHtmlText(activity.detailsObject , "Longitude");
		// The map opens only when the longitude text is longer than one character; an empty or
		// single-character value does nothing.
		if(lon.length() > 1){
		
		Intent localIntent = new Intent(this.activity, SingleMapActivity.class);
		Bundle localBundle = new Bundle();
		
		localBundle.putString("Lat", Global.getHtmlText(activity.detailsObject , "Latitude"));
		localBundle.putString("Lon", Global.getHtmlText(activity.detailsObject , "Longitude"));
		localBundle.putString("Add", Global.getHtmlText(activity.detailsObject , "Address"));
		localBundle.putString("Name", Global.getHtmlText(activity.detailsObject , "Name"));
		localIntent.putExtras(localBundle);
		// Request code 100 identifies this map result in the activity.
		activity.startActivityForResult(localIntent,100);
		}
		}
}
