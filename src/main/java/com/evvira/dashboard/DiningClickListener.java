/*
 * Opens the DiningList screen from the WidgetLoadTask's activity when its dashboard tile is
 * tapped; no extras are passed.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

class DiningClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;

	DiningClickListener(WidgetLoadTask holder)
	{
		this.holder = holder;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(holder.activity.getApplicationContext(), DiningList.class);
		holder.activity.startActivity(intent);
	}
}
