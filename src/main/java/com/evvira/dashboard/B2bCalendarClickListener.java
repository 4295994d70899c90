/*
 * Click handler that opens B2bCalendarList from the WidgetLoadTask's activity, passing the title
 * it was built with as the "title" extra.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

class B2bCalendarClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;
	final String title;

	B2bCalendarClickListener(WidgetLoadTask holder, String title)
	{
		this.holder = holder;
		this.title = title;
	}

	public void onClick(View v)
	{
		Intent i = new Intent(holder.activity, B2bCalendarList.class);

		i.putExtra("title", title);
		holder.activity.startActivity(i);
	}
}
