/*
 * Opens SearchListingPage with categoryType 1 and an empty search key in its extras. It then
 * finishes the dashboard, so going back does not return to it.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.SearchListingPage;

class SearchListingClickListener implements View.OnClickListener {
	final DashboardActivity activity;
	
	SearchListingClickListener(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity.getApplicationContext(), SearchListingPage.class);
		Bundle b=new Bundle();

		b.putInt("categoryType", 1);
		b.putString("key","");
		i.putExtras(b);

		activity.startActivity(i);
		activity.finish();
	}
}
