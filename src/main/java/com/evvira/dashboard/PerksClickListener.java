/*
 * Records a perks click, then opens MCWPerks with the URL given at construction under the "URL"
 * extra. It starts MCWPerks for a result with request code 202 and does not finish the dashboard.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PerksClickListener implements View.OnClickListener {
	final DashboardActivity activity;
	final String url;
	
	PerksClickListener(DashboardActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		activity.trackScreen("DashboardMCWPerks", "Clicked", "");
		Intent i = new Intent();
		i.setClass(activity.getApplicationContext(), MCWPerks.class);
		Bundle b=new Bundle();

		b.putString("URL", url);
		
		i.putExtras(b);
		
		activity.startActivityForResult(i, 202);
	}
}
