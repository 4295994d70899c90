/*
 * Records a MyStuff click through the dashboard's screen tracking. It then starts the MyStuff
 * screen and finishes the dashboard, so the dashboard leaves the back stack.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.brimefen.mystuff.MyStuff;

class MyStuffClickListener implements View.OnClickListener {
	final DashboardActivity activity;
	
	MyStuffClickListener(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		activity.trackScreen("MyStuff", "Clicked", "");
		i.setClass(activity.getApplicationContext(), MyStuff.class);
		activity.startActivity(i);
		activity.finish();
	}
}
