/*
 * Supplies one row per movie record to a list, where each record is a HashMap keyed by feed field
 * names. Each row shows the title, language, cast and director, and loads the image into a
 * WebView. Rows reuse their views through a MovieRowHolder stored as the view's tag, and every
 * bind attaches fresh touch and click listeners for that position. The constructor also sets the
 * activity's shared inflater, which getView then uses, so the adapter must be built before any row
 * is drawn.
 */
package com.brimefen.movies;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class MovieListAdapter extends BaseAdapter {

	final MovieList activity;

	/**
	 * Rows are read by index from this list, so positions map one-to-one to records; each row's
	 * click listener gets the same list.
	 */
	ArrayList items;
	Context context;

	public MovieListAdapter(MovieList list, Context c, ArrayList records) {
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

		MovieRowHolder holder = null;

		// Only a fresh view inflates the layout and looks up its children; a recycled view gets
		// its holder back from the tag set below.
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.row_for_movie_list,
					null);

			holder = new MovieRowHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.movie_name);
			holder.languageView = (TextView) convertView
					.findViewById(R.id.langugae);
			holder.castView = (TextView) convertView.findViewById(R.id.cast);
			holder.directorView = (TextView) convertView
					.findViewById(R.id.director);
			holder.imageView = (WebView) convertView
					.findViewById(R.id.small_image);

			convertView.setTag(holder);
		} else {
			holder = (MovieRowHolder) convertView.getTag();
		}

		// The image URL is kept as the WebView's tag as well as being loaded into it.
		holder.imageView.setTag(((HashMap) items.get(position)).get(
				"Event_largeImage"));
		holder.imageView.setVisibility(View.VISIBLE);
		holder.imageView.loadUrl((String) ((HashMap) items.get(position)).get(
				"Event_largeImage"));
		// MovieTouchListener consumes move events, so the WebView does not scroll, while other
		// touches pass on.
		holder.imageView.setOnTouchListener(new MovieTouchListener(this));
		holder.imageView.setInitialScale(40);
		// Only "&amp;" entities are decoded in the title; the title is set as plain text.
		holder.nameView.setText(((HashMap) items.get(position)).get(
				"Event_strTitle").toString().replaceAll("&amp;", "&"));
		holder.languageView.setText(Html.fromHtml("<font color=#000000>"
				+ "<b>Language : </b>"
				+ "</font>"
				+ " "
				+ (String) ((HashMap) items.get(position)).get("Event_strLanguage")));
		holder.castView.setText(Html.fromHtml("<font color=#000000 size=5>"
				+ "<b>Cast : </b>"
				+ "</font>"
				+ " "
				+ (String) ((HashMap) items.get(position)).get("Event_strStarring")));
		// A missing director still shows the bold label with nothing after it, because the other
		// branch calls toString on the value.
		if (((HashMap) items.get(position)).get("Event_strDirector") == null) {
			holder.directorView.setText(Html.fromHtml("<font color=#000000>"
					+ "<b>Director : </b>" + "</font>" + " "

			));

		} else {

			holder.directorView.setText(Html.fromHtml("<font color=#000000>"
					+ "<b>Director : </b>" + "</font>" + " "
					+ ((HashMap) items.get(position)).get("Event_strDirector")
							.toString()));
		}

		convertView
				.setOnClickListener(new MovieRowClickListener(this, position,
						items));

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

}
