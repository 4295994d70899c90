/*
 * Click handler for a news tile that picks its target screen from webFlag: a "Y" flag opens the
 * url in DivumWebView, and anything else opens B2bNews.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.utility.AppUtils;
import com.brimefen.DivumWebView;

class B2bNewsClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;
	final String webFlag;
	final String url;
	final String heading;
	final String newsHeading;

	B2bNewsClickListener(WidgetLoadTask holder, String webFlag, String url, String heading, String newsHeading)
	{
		this.holder = holder;
		this.webFlag = webFlag;
		this.url = url;
		this.heading = heading;
		this.newsHeading = newsHeading;
	}

	public void onClick(View v)
	{
		// Only a case-insensitive "Y" chooses the web view; webFlag must be non-null or this call
		// throws.
		if (webFlag.equalsIgnoreCase("Y"))
		{
			Intent i = new Intent(holder.activity, DivumWebView.class);
			Bundle b = new Bundle();
			b.putString("url", AppUtils.toFullUrl(url));
			b.putString("heading", heading);
			i.putExtras(b);
			holder.activity.startActivity(i);
		}
		else
		{
			// The non-web path ignores url and heading and passes newsHeading under the "heading"
			// key.
			Intent intent = new Intent();
			intent.setClass(holder.activity.getApplicationContext(), B2bNews.class);
			Bundle bdl = new Bundle();
			bdl.putString("heading", newsHeading);
			intent.putExtras(bdl);
			holder.activity.startActivity(intent);
		}
	}
}
