/*
 * Loads one social-feed widget in the background and shows it as a tile in the holder's
 * facebookContainer. doInBackground runs fetch, which stores the parsed response in a field.
 * onPostExecute then runs showWidget on the UI thread, which builds the tile from the first
 * widget_array entry or puts the failure tile in place. The url, webFlag and link are kept for
 * SocialWidgetClickListener, which reads them when the tile is tapped.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.AppUtils;
import com.brimefen.MainApp;
import com.brimefen.R;

import org.json.JSONObject;

class SocialWidgetTask extends AsyncTask<String, Void, Void>
{
	String url;
	String webFlag;
	String link;
	/**
	 * Stays null when the fetch throws, and showWidget treats null as a failure.
	 */
	JSONObject response = null;
	final WidgetLoadTask holder;

	public SocialWidgetTask(WidgetLoadTask holder, String url, String webFlag, String link)
	{
		this.holder = holder;
		this.url = url;
		this.webFlag = webFlag;
		this.link = link;
	}

	protected Void fetch(String... arg0)
	{
		try
		{
			AppUtils.logDebug("urlTwitter:" + url);
			// Spaces are the only characters escaped: each becomes %20, so "a b" is requested as
			// "a%20b".
			response = new JsonFetcher(url.replace(" ", "%20")).fetch();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}

	protected void showWidget(Void v)
	{
		if (response != null)
		{
			AppUtils.logDebug("in postexecute:in fb widget");
			// The tile is inflated without a parent; layout params are supplied when it is added
			// below.
			View widget = DashboardActivity.inflater.inflate(R.layout.tile_fb_tw, null);

			try
			{
				TextView title = (TextView) widget.findViewById(R.id.title);
				TextView sourceName = (TextView) widget.findViewById(R.id.article_source_name);
				ImageView profilePic = (ImageView) widget.findViewById(R.id.img_channel);
				ImageView logo = (ImageView) widget.findViewById(R.id.img_logox);

				logo.setImageResource(R.drawable.bmw_facebook);
				TextView widgetTitle = (TextView) widget.findViewById(R.id.widget_title);
				widgetTitle.setText(Global.getHtmlText(response.getJSONObject("response"), "widget_name"));

				TextView timeAgo = (TextView) widget.findViewById(R.id.article_time_ago);
				// Only the first entry is shown; an empty array throws here and leads to the
				// failure tile.
				JSONObject entry = response.getJSONObject("response").getJSONArray("widget_array").getJSONObject(0);

				if (entry != null)
				{
					title.setText(Global.getHtmlText(entry, "description"));
					sourceName.setText(Global.getHtmlText(entry, "name"));
					profilePic.setTag(Global.getHtmlText(entry, "facebook_user_profile_pic"));
					ImageLoader.getInstance().displayImage(Global.getHtmlText(entry, "facebook_user_profile_pic"), profilePic, MainApp.thumbOptions);
				}
				else
				{
					holder.showFailedTile(holder.facebookContainer);
				}

				// The listener holds this task, so webFlag and link are read at the moment of the
				// tap.
				widget.setOnClickListener(new SocialWidgetClickListener(this));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				holder.showFailedTile(holder.facebookContainer);
				return;
			}

			// This is skipped after a parse failure above, so the failure tile stays in place.
			holder.facebookContainer.removeAllViews();
			holder.facebookContainer.removeAllViewsInLayout();
			holder.facebookContainer.addView(widget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}
		else
		{
			holder.showFailedTile(holder.facebookContainer);
		}

		super.onPostExecute(v);
	}

	@Override
	protected Void doInBackground(String... params)
	{
		return fetch(params);
	}

	@Override
	protected void onPostExecute(Void result)
	{
		showWidget(result);
	}
}
