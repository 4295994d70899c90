/*
 * Binds a list of AttractionItem records to list_news rows; getView fills each row from its item,
 * loads the picture through the shared ImageLoader with the thumbnail options and wires a tap to
 * DivumWebView.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.brimefen.DivumWebView;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

/**
 * News list: title, date, text and picture of each story (the picture address sits in link, the
 * article address in detail); a tap opens the article.
 */
class AttractionsAdapter2 extends BaseAdapter {
	final Activity activity;
	/**
	 * The list is held by reference rather than copied, so getCount and every row follow whatever
	 * the list holds at the next redraw.
	 */
	final List<AttractionItem> items;
	final LayoutInflater inflater;

	AttractionsAdapter2(Activity a, List<AttractionItem> d) {
		activity = a;
		items = d;
		inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old texts and listener, so every view and the click listener
		// below are set again for each position.
		View row = convertView != null ? convertView : inflater.inflate(R.layout.list_news, null);
		final AttractionItem item = items.get(position);
		((TextView) row.findViewById(R.id.title)).setText(item.getName());
		((TextView) row.findViewById(R.id.txt_date)).setText(item.getDate());
		((TextView) row.findViewById(R.id.txt_desc)).setText(item.getText());
		ImageLoader.getInstance().displayImage(item.getLink(), (ImageView) row.findViewById(R.id.img_news),
				MainApp.thumbOptions);
		// The listener captures this position's item, so a reused row opens the story it now
		// shows.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, DivumWebView.class);
				intent.putExtra("url", item.getDetail());
				intent.putExtra("heading", item.getName());
				activity.startActivity(intent);
			}
		});
		return row;
	}
}
