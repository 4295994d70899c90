/*
 * Fetches trending venues in the background and, on the UI thread, builds one tile per
 * widget_array entry inside a ViewFlipper that fades between tiles every five seconds. Each tile
 * shows the venue name, a thumbnail loaded by the image loader, and a rank badge. The finished
 * flipper replaces the contents of trendingContainer and opens the trending list when tapped. A
 * null response or a JSON error shows the failed tile instead.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.AppUtils;
import com.brimefen.MainApp;
import com.brimefen.R;

import org.json.JSONException;
import org.json.JSONObject;

class TrendingLoader extends AsyncTask<String, Void, Void> {
	String url = null;
	/**
	 * Set on the worker thread by fetchTrending and read by showTrending after the task finishes;
	 * null means the fetch failed.
	 */
	JSONObject response = null;
	final WidgetLoadTask dashboard;
	

public TrendingLoader(WidgetLoadTask dashboard,String url) {
	this.dashboard = dashboard;
	this.url = url;
}
	protected Void fetchTrending(String... arg0) {
		try {
			AppUtils.logDebug("urlTrending:"+url);
			JsonFetcher fetcher = new JsonFetcher(url.replace(" ", "%20"));
			response = fetcher.fetchJson();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void showTrending(Void result) {
		if(response != null){
		ViewFlipper flipper = new ViewFlipper(dashboard.activity.getApplicationContext());
		try {
			// The array length is looked up again on every pass. An empty widget_array gives a
			// flipper with no children, and that empty flipper is still added to the container.
			for (int i = 0; i < response.getJSONObject("response")
					.getJSONArray("widget_array").length(); i++) {
				DealsDetailsHolder holder = new DealsDetailsHolder(dashboard.activity);
				View tile = DashboardActivity.inflater.inflate(R.layout.tile_trending, null);
				holder.nameView = (TextView) tile.findViewById(R.id.title);
				holder.nameView.setTypeface(dashboard.activity.regularTypeface);
				holder.logoView = (ImageView) tile.findViewById(R.id.img);
				holder.thumbView = (ImageView) tile.findViewById(R.id.nr);
				// Each entry is written to the dashboard's shared widgetData field, so after the
				// loop that field holds the last entry.
				dashboard.widgetData = response
						.getJSONObject("response")
						.getJSONArray("widget_array").getJSONObject(i);

				holder.nameView.setText(Global.getHtmlText(
						dashboard.widgetData, "venue_name"));

				ImageLoader.getInstance().displayImage(
						Global.getHtmlText(dashboard.widgetData, "thumbnail_image"),
						holder.logoView, MainApp.thumbOptions);
				try {
					// A missing or non-numeric rank throws NumberFormatException, caught below.
					int rank = Integer.parseInt(Global.getHtmlText(
							dashboard.widgetData, "rank"));
					// Ranks 1 to 10 pick the matching badge drawable. Any other number leaves the
					// badge view as the layout set it.
					switch (rank) {
					case 1:
						holder.thumbView.setImageResource(R.drawable.widget_1);
						break;
					case 2:
						holder.thumbView.setImageResource(R.drawable.widget_2);
						break;
					case 3:
						holder.thumbView.setImageResource(R.drawable.widget_3);
						break;
					case 4:
						holder.thumbView.setImageResource(R.drawable.widget_4);
						break;
					case 5:
						holder.thumbView.setImageResource(R.drawable.widget_5);
						break;
					case 6:
						holder.thumbView.setImageResource(R.drawable.widget_6);
						break;
					case 7:
						holder.thumbView.setImageResource(R.drawable.widget_7);
						break;
					case 8:
						holder.thumbView.setImageResource(R.drawable.widget_8);
						break;
					case 9:
						holder.thumbView.setImageResource(R.drawable.widget_9);
						break;
					case 10:
						holder.thumbView.setImageResource(R.drawable.widget_10);
						break;
					}

				} catch (Exception e) {
				}
				flipper.addView(tile);

			}
		} catch (JSONException e) {
			e.printStackTrace();
			
			// A JSON error in any entry discards the whole flipper, including the tiles already
			// built.
			dashboard.showFailedTile(dashboard.trendingContainer);
			return;
		}
		flipper
				.setInAnimation(dashboard.activity, android.R.anim.fade_in);
		flipper
				.setOutAnimation(dashboard.activity, android.R.anim.fade_out);
		flipper.setFlipInterval(5000);
		flipper.startFlipping();
		// The listener is set on the flipper itself, so a tap on whichever tile is showing opens
		// the same list.
		flipper.setOnClickListener(new TrendingClickListener(this));
		
		dashboard.trendingContainer.removeAllViews();
		dashboard.trendingContainer.removeAllViewsInLayout();
		dashboard.trendingContainer.addView(flipper,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}else {
			
			dashboard.showFailedTile(dashboard.trendingContainer);
		}
		super.onPostExecute(result);

	}

	@Override
	protected Void doInBackground(String... params) {
		return fetchTrending(params);
		
	}

	@Override
	protected void onPostExecute(Void result) {
		showTrending(result);
	}

}
