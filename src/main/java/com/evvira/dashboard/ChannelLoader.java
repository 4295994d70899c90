/*
 * Fetches channel JSON on a background thread and, back on the UI thread, builds one channel tile
 * into the dashboard's mcwContainer from the first widget_array entry. doInBackground only stores
 * the parsed response in a field. onPostExecute reads that field, fills the activity's shared
 * channelTile and channelJson, and attaches a click listener that opens the channel screen. A
 * missing response or an exception while building puts the failed tile in the container instead.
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

class ChannelLoader extends AsyncTask<String, Void, Void> {
	String url = null;
	final WidgetLoadTask dashboard;
	
	/**
	 * Written by the worker thread in fetchChannel and read in showChannel; AsyncTask makes the
	 * background write visible to onPostExecute. It stays null when the fetch throws.
	 */
	JSONObject response = null;
	

public ChannelLoader(WidgetLoadTask dashboard,String url) {
	this.dashboard = dashboard;
	this.url = url;
}
protected Void fetchChannel(String... params) {
		try {
			AppUtils.logDebug("urlWeather:"+url);
			// Only spaces are escaped, so "a b" becomes "a%20b" and other characters pass as
			// given. A null url throws here and is caught below, which leaves response null.
			JsonFetcher fetcher = new JsonFetcher(url.replace(" ", "%20"));
			response = fetcher.fetchJson();
		} catch (Exception e) {
			e.printStackTrace();
		}
	

		
		
		return null;
	}

	protected void showChannel(Void result) {

		if(response != null){
			dashboard.activity.channelTile = new ItemRowHolder(dashboard.activity);
			View tile = DashboardActivity.inflater.inflate(R.layout.tile_channel, null);
		try {
			dashboard.activity.channelTile.titleView = (TextView) tile.findViewById(R.id.title);
			dashboard.activity.channelTile.titleView.setTypeface(dashboard.activity.regularTypeface);
			dashboard.activity.channelTile.subtitleView = (TextView) tile.findViewById(R.id.article_source_name);
			dashboard.activity.channelTile.subtitleView.setTypeface(dashboard.activity.regularTypeface);
			dashboard.activity.channelTile.iconView = (ImageView) tile.findViewById(R.id.img_channel);
			// getJSONObject and getJSONArray throw JSONException when a key is missing, and
			// getJSONObject(0) throws on an empty array, so each of these cases lands in the
			// catch.
			dashboard.activity.channelJson = response.getJSONObject("response");
				JSONObject c = dashboard.activity.channelJson
						.getJSONArray("widget_array").getJSONObject(0);
				if(c!= null){
					dashboard.activity.channelTile.titleView.setText(Global.getHtmlText(c, "name"));
					dashboard.activity.channelTile.subtitleView.setText(Global.getHtmlText(c, "article_source_name"));
					dashboard.activity.channelTile.iconView.setTag(Global.getHtmlText(c,
							"tweet_user_profile_pic"));
					ImageLoader.getInstance().displayImage(
							Global.getHtmlText(c, "tweet_user_profile_pic"),
							dashboard.activity.channelTile.iconView, MainApp.thumbOptions);
				}else {
					
					dashboard.showFailedTile(dashboard.mcwContainer);
				}

			tile.setOnClickListener(new ChannelClickListener(this));

		} catch (Exception e) {
			e.printStackTrace();
			
			dashboard.showFailedTile(dashboard.mcwContainer);
			return;
		}
		
		// This is skipped after an exception, so the failed tile shown in the catch stays.
		dashboard.mcwContainer.removeAllViews();
		dashboard.mcwContainer.removeAllViewsInLayout();
		dashboard.mcwContainer.addView(tile,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}else {
			
			dashboard.showFailedTile(dashboard.mcwContainer);
		}
		super.onPostExecute(result);

	}
	@Override
	protected Void doInBackground(String... params) {
		return fetchChannel(params);
		
	}

	@Override
	protected void onPostExecute(Void result) {
		showChannel(result);
	}

}
