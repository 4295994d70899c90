/*
 * Opens the AttractionsList screen when a dashboard view is tapped, starting it from the activity
 * held by the given WidgetLoadTask.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

class AttractionsClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;

	AttractionsClickListener(WidgetLoadTask holder)
	{
		this.holder = holder;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(holder.activity.getApplicationContext(), AttractionsList.class);
		holder.activity.startActivity(intent);
	}
}
