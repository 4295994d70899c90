/*
 * Shows one row per show-time record with its time and a buy button that opens the price screen
 * for that position. Views are recycled through a ShowTimeRowHolder tag, and the constructor sets
 * the ShowTimeList inflater used by getView.
 */
package com.brimefen.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class ShowTimeAdapter extends BaseAdapter {

	final ShowTimeList activity;

	ArrayList items;
	Context context;

	public ShowTimeAdapter(ShowTimeList list, Context c, ArrayList records) {
		activity = list;
		items = records;
		context = c;

		list.inflater = LayoutInflater.from(context);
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

		ShowTimeRowHolder holder = null;

		if (convertView == null) {
			convertView = activity.inflater.inflate(
					R.layout.movie_row_for_singleelement, null);

			holder = new ShowTimeRowHolder(this);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.buyButton = (ImageButton) convertView.findViewById(R.id.buy);

			convertView.setTag(holder);
		} else {
			holder = (ShowTimeRowHolder) convertView.getTag();
		}

		holder.timeView.setText((CharSequence) ((HashMap) items.get(position))
				.get("time"));

		// A new listener is set on every bind, so a recycled row's button targets its current
		// position and not the one it first showed.
		holder.buyButton.setOnClickListener(new ShowTimeBuyClickListener(this,
				position, items));

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
