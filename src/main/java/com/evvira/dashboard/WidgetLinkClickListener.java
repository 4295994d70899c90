/*
 * Opens a widget's link in a viewer chosen by file type. Video links go to VideoPlayer, documents
 * to DivumWebView through an embedding viewer, images to ImageZoomActivity, and any other link to
 * DivumWebView as a full URL.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.utility.AppUtils;
import com.brimefen.DivumWebView;
import com.brimefen.VideoPlayer;

class WidgetLinkClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;
	final String link;
	final String heading;

	WidgetLinkClickListener(WidgetLoadTask holder, String link, String heading)
	{
		this.holder = holder;
		this.link = link;
		this.heading = heading;
	}

	public void onClick(View v)
	{
		// A null or empty link makes the tap do nothing.
		if (link != null && link.length() > 0)
		{
			// The checks run in order, so a link that matches more than one type takes the first
			// matching branch.
			if (AppUtils.isVideoFile(link))
			{
				Intent i = new Intent(holder.activity, VideoPlayer.class);
				Bundle b = new Bundle();
				b.putString("URL", link);
				i.putExtras(b);
				// Only the video player is started for a result, with request code 100.
				holder.activity.startActivityForResult(i, 100);
			}
			else if (AppUtils.isDocumentFile(link))
			{
				// documents are shown through the Google Docs viewer
				Intent i = new Intent(holder.activity, DivumWebView.class);
				Bundle b = new Bundle();
				b.putString("url", "http://docs.google.com/gview?embedded=true&url=" + link);
				b.putString("heading", heading);
				i.putExtras(b);
				holder.activity.startActivity(i);
			}
			else if (AppUtils.isImageFile(link))
			{
				Intent i = new Intent(holder.activity, ImageZoomActivity.class);
				Bundle b = new Bundle();
				b.putString("url", link);
				b.putString("title", heading);
				i.putExtras(b);
				holder.activity.startActivity(i);
			}
			else
			{
				Intent i = new Intent(holder.activity, DivumWebView.class);
				Bundle b = new Bundle();
				// Only this fallback branch expands the link with toFullUrl; the other branches
				// pass it as given.
				b.putString("url", AppUtils.toFullUrl(link));
				b.putString("heading", heading);
				i.putExtras(b);
				holder.activity.startActivity(i);
			}
		}
	}
}
