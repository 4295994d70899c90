/*
 * Lists one row per session record, showing the venue with its screen name and the show time; the
 * screen view is always hidden. Rows are recycled through a SessionRowHolder tag, and the
 * constructor sets the SessionList inflater that getView relies on. No click listeners are
 * attached here.
 */
package com.brimefen.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class SessionListAdapter extends BaseAdapter {

	final SessionList sessionList;

	ArrayList items;
	Context context;

	public SessionListAdapter(SessionList list, Context c, ArrayList records) {
		sessionList = list;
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

		SessionRowHolder holder = null;

		if (convertView == null) {
			convertView = sessionList.inflater.inflate(
					R.layout.row_for_movie_session_list1, null);

			holder = new SessionRowHolder(this);
			holder.showTimesView = (TextView) convertView
					.findViewById(R.id.showtimes);
			holder.venueView = (TextView) convertView.findViewById(R.id.venu);
			holder.screenView = (TextView) convertView.findViewById(R.id.screen);

			convertView.setTag(holder);
		} else {
			holder = (SessionRowHolder) convertView.getTag();
		}

		// A venue name with a colon keeps only the part before the first colon and joins the
		// screen with " - ", so "Hall A: Town" with screen "Audi 1 " shows "Hall A - Audi 1".
		// Without a colon, the name and the trimmed screen are joined directly.
		if (((HashMap) items.get(position)).get("Venue_strName").toString()
				.contains(":")) {
			String tmp[] = ((HashMap) items.get(position)).get("Venue_strName")
					.toString().split(":");
			holder.venueView.setText(tmp[0]
					+ " - "
					+ ((HashMap) items.get(position)).get("Screen_strName")
							.toString().trim());
		} else {
			holder.venueView.setText(((HashMap) items.get(position)).get(
					"Venue_strName").toString()
					+ ((HashMap) items.get(position)).get("Screen_strName")
							.toString().trim());
		}

		holder.screenView.setVisibility(View.GONE);
		String showDate = ((String) ((HashMap) items.get(position)).get(
				"Session_dtmRealShow")).replace("-", "|");

		// The time value must already be a CharSequence, because it is cast rather than converted.
		holder.showTimesView.setText((CharSequence) ((HashMap) items
				.get(position)).get("time"));

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
