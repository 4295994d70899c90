/*
 * Binds a list of AttractionItem tweets to listing_channel rows for any activity. getView reuses a
 * recycled row when one is given, fills its four text fields and two images from the item at that
 * position, and sets a click listener that opens the item's link in DivumWebView. The list is the
 * one passed to the constructor and is read on every call, so its size and order decide what the
 * list shows.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimefen.DivumWebView;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.ixrelor.nonui.AttractionItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One row per tweet of the community's Twitter channel: its article heading, author, source, the
 * tweet, the tweeter's picture and the article's image; a tap opens the article.
 */
class TwitterChannelAdapter extends BaseAdapter {
	final Activity activity;
	final List<AttractionItem> items;

	TwitterChannelAdapter(Activity activity, List<AttractionItem> items) {
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused row is refilled in full, click listener included, so nothing of the item it
		// showed before carries over.
		View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.listing_channel, parent, false);
		// final so the click listener below captures this row's own item.
		final AttractionItem item = items.get(position);
		((TextView) row.findViewById(R.id.title)).setText(item.getHeading());
		((TextView) row.findViewById(R.id.title_author)).setText(item.getAuthor());
		((TextView) row.findViewById(R.id.article_source)).setText(item.getInfo());
		((TextView) row.findViewById(R.id.tweet_message)).setText(item.getDate());
		// Both pictures load asynchronously through the shared ImageLoader with the app's
		// thumbnail options.
		ImageLoader.getInstance().displayImage(item.getChannelImage(), (ImageView) row.findViewById(R.id.img_channel), MainApp.thumbOptions);
		ImageLoader.getInstance().displayImage(item.getImageUrl(), (ImageView) row.findViewById(R.id.tweet_pic), MainApp.thumbOptions);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(activity, DivumWebView.class);
				i.putExtra("url", item.getLink());
				// A single-space heading is passed in place of a title.
				i.putExtra("heading", " ");
				activity.startActivity(i);
			}
		});
		return row;
	}
}
