/*
 * Click handler for the social tile built by SocialWidgetTask. A "Y" webFlag opens the task's link
 * in DivumWebView, and anything else opens B2bFacebookChannel; both use the holder's facebookName
 * as the title.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class SocialWidgetClickListener implements View.OnClickListener
{
	final SocialWidgetTask task;

	SocialWidgetClickListener(SocialWidgetTask task)
	{
		this.task = task;
	}

	public void onClick(View v)
	{
		if (task.webFlag.equalsIgnoreCase("Y"))
		{
			Intent i = new Intent(task.holder.activity, DivumWebView.class);
			Bundle b = new Bundle();
			b.putString("url", task.link);
			b.putString("heading", task.holder.facebookName);
			i.putExtras(b);
			task.holder.activity.startActivity(i);
		}
		else
		{
			Intent intent = new Intent();
			intent.setClass(task.holder.activity.getApplicationContext(), B2bFacebookChannel.class);
			// Here the title goes under "clickthrough_title" rather than "heading".
			intent.putExtra("clickthrough_title", task.holder.facebookName);
			task.holder.activity.startActivity(intent);
		}
	}
}
