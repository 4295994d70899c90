/*
 * Opens the screen for a tapped landing-page item, choosing by the launching intent's Maps flag.
 * With the flag, it opens DivumWebView with the item's URL and title. Without it, it opens
 * ListingPage1 with the item's URL, its title and the category extras passed in. Positions index
 * the activity's parallel iconUrls and titles arrays.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class LandingItemClickListener implements AdapterView.OnItemClickListener {

	final Common_landingpage activity;

	LandingItemClickListener(Common_landingpage activity)
    {
      this.activity = activity;
    }

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	
		if (activity.getIntent().getBooleanExtra("Maps", false)) {
		      Intent intent = new Intent(activity, DivumWebView.class);
		      Bundle bundle = new Bundle();
		      bundle.putString("url", activity.iconUrls[position]);
		      bundle.putString("heading", activity.titles[position]);
		      bundle.putString("City", activity.getIntent().getStringExtra("City"));
		      intent.putExtras(bundle);
		      activity.startActivity(intent);
		      // Returning here keeps the listing screen from also opening.
		      return;
		    } 
		  // This is reached only without the Maps flag; getInt returns 0 when the key is absent.
		  int categoryType = activity.getIntent().getExtras().getInt("categoryType");
		 
	      Intent intent = new Intent(activity, ListingPage1.class);
	      // The same iconUrls entry is sent both as server and as subCategoryID.
	      intent.putExtra("server", activity.iconUrls[position]);
	      intent.putExtra("listtitle", activity.titles[position]);
	      intent.putExtra("categoryText", activity.getIntent().getStringExtra("categoryText"));
	      intent.putExtra("categoryType", categoryType);
	      intent.putExtra("categoryID", activity.getIntent().getStringExtra("categoryID"));
	      intent.putExtra("subCategoryID", activity.iconUrls[position]);
		  intent.putExtra("City", activity.getIntent().getStringExtra("City"));
	      activity.startActivity(intent);
	}
	
}
