package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped landing entry. The "Maps" extra decides whether it shows a web view or a
 * listing.
 */
class LandingItemClickListener implements AdapterView.OnItemClickListener {

	final Common_landingpage activity;

	LandingItemClickListener(Common_landingpage paramLanding_page)
    {
      this.activity = paramLanding_page;
    }

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
	
		// If the "Maps" extra is missing, it defaults to false and the listing page opens.
		if (activity.getIntent().getBooleanExtra("Maps", false)) {
		      Intent localIntent = new Intent(activity, DivumWebView.class);
		      Bundle localBundle = new Bundle();
		      // iconUrls and titles are read with the same position, so both arrays must line up
		      // with the list rows.
		      localBundle.putString("url", activity.iconUrls[paramInt]);
		      localBundle.putString("heading", activity.titles[paramInt]);
		      localBundle.putString("City", activity.getIntent().getStringExtra("City"));
		      localIntent.putExtras(localBundle);
		      activity.startActivity(localIntent);
		      return;
		    } 
		  // getExtras() returns null when the intent has no extras, and this call then throws.
		  int categoryType = activity.getIntent().getExtras().getInt("categoryType");
		 
	      Intent localIntent = new Intent(activity, ListingPage1.class);
	      localIntent.putExtra("server", activity.iconUrls[paramInt]);
	      localIntent.putExtra("listtitle", activity.titles[paramInt]);
	      localIntent.putExtra("categoryText", activity.getIntent().getStringExtra("categoryText"));
	      localIntent.putExtra("categoryType", categoryType);
	      localIntent.putExtra("categoryID", activity.getIntent().getStringExtra("categoryID"));
	      // The subcategory id comes from the same iconUrls entry that is passed as "server".
	      localIntent.putExtra("subCategoryID", activity.iconUrls[paramInt]);
		  localIntent.putExtra("City", activity.getIntent().getStringExtra("City"));
	      activity.startActivity(localIntent);
	}
	
}
