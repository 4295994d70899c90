/*
 * Fetches the Twitter widget feed in the background and, on the UI thread, builds a tile in
 * twitterContainer. The tile uses the response's widget_name and its first widget_array entry:
 * tweet text, source, profile picture and a days-ago label. The clickthrough flag and link given
 * to the constructor are not used here; the click listener attached to the tile reads them. A null
 * response or any exception while building shows the failed tile.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

class TwitterLoader extends AsyncTask<String, Void, Void> {
String url = null;
String clickthroughFlag = null;
String link = null;
final WidgetLoadTask dashboard;
	JSONObject response = null;
	

public TwitterLoader(WidgetLoadTask dashboard,String url, String clickthroughFlag, String link) {
	this.dashboard = dashboard;
	this.url = url;
	this.clickthroughFlag = clickthroughFlag;
	this.link = link;
}
protected Void fetchTwitter(String... arg0) {
		try {
			AppUtils.logDebug("urlTwitter:"+url);
			JsonFetcher fetcher = new JsonFetcher(url.replace(" ", "%20"));
			response = fetcher.fetchJson();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

	protected void showTwitter(Void result) {
		if(response != null){
			View tile = DashboardActivity.inflater.inflate(R.layout.tile_fb_tw, null);
		try {
			TextView name = (TextView) tile.findViewById(R.id.title);
			TextView source = (TextView) tile
					.findViewById(R.id.article_source_name);
			ImageView profilePic = (ImageView) tile
					.findViewById(R.id.img_channel);
			TextView widgetTitle = (TextView) tile
					.findViewById(R.id.widget_title);
			widgetTitle.setText(Global.getHtmlText(response
					.getJSONObject("response"), "widget_name"));
			ImageView img = (ImageView) tile.findViewById(R.id.img_logox);
			img.setImageResource(R.drawable.bmw_twitter);
			TextView time = (TextView) tile
					.findViewById(R.id.article_time_ago);
				// getJSONArray and getJSONObject(0) throw when the array is missing or empty, and
				// the outer catch turns that into the failed tile.
				JSONObject tweet = response
						.getJSONObject("response")
						.getJSONArray("widget_array").getJSONObject(0);
				if(tweet!= null){
					name.setText(Global.getHtmlText(tweet, "description"));
					source.setText(Global.getHtmlText(tweet, "article_source_name"));
					profilePic.setTag(Global.getHtmlText(tweet,
							"tweet_user_profile_pic"));
					ImageLoader.getInstance().displayImage(
							Global.getHtmlText(tweet, "tweet_user_profile_pic"),
							profilePic, MainApp.thumbOptions);
					try {
						Calendar cal3 = Calendar.getInstance();
						Calendar cal4 = Calendar.getInstance();

						// The pattern expects a 24-hour timestamp with seconds, read in the
						// device's default time zone. A post_date in any other form makes parse
						// throw, and the inner catch then leaves the time label as the layout set
						// it.
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss",Locale.US);
						Date postDate = sdf.parse(Global.getHtmlText(tweet,
								"post_date"));
						cal4.setTime(postDate);
						long diff = 0;
						// This gives whole days, truncated, at 24 * 60 * 60 * 1000 = 86,400,000 ms
						// per day. A post 36 hours old gives 1, and one 20 hours old gives 0.
						diff = (cal3.getTimeInMillis() - cal4.getTimeInMillis())
								/ (24 * 60 * 60 * 1000);

						// A value of 0 shows "Today"; any other value n shows "n day ago".
						if (diff == 0)
							time.setText("Today");
						else
							time.setText(diff + " day ago");
					} catch (Exception e) {
					}

				}else {
					
					dashboard.showFailedTile(dashboard.twitterContainer);
				}

			// The listener keeps this loader so it can read the flag, the link and the dashboard
			// title when the tile is tapped.
			tile.setOnClickListener(new TwitterClickListener(this));

		} catch (Exception e) {
			e.printStackTrace();
			
			dashboard.showFailedTile(dashboard.twitterContainer);
			return;
		}
		// This is skipped after an exception, so the failed tile shown in the catch stays.
		dashboard.twitterContainer.removeAllViews();
		dashboard.twitterContainer.removeAllViewsInLayout();
		dashboard.twitterContainer.addView(tile,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}else {
			
			dashboard.showFailedTile(dashboard.twitterContainer);
		}
		super.onPostExecute(result);

	}
	@Override
	protected Void doInBackground(String... params) {
		return fetchTwitter(params);
		
	}

	@Override
	protected void onPostExecute(Void result) {
		showTwitter(result);
	}

}
