/*
 * Shows review rows made of title, date, details and a thumbnail, taken from the AttractionItem
 * objects in data. When getView receives a convertView it reuses that view and its
 * ReviewViewHolder tag; otherwise it inflates a new row and caches its views. It then fills the
 * text and passes getName() to Universal Image Loader as the image URI, using
 * MainApp.thumbOptions. count is fixed when the adapter is built.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.ixrelor.utility.FontCache;

import java.util.List;

public class ReviewListingAdapter extends BaseAdapter {

	final String			tag			= "ReviewListingPageAdapter";

	private LayoutInflater	inflater	= null;

	private Activity		_activity;
	List					data;
	int						count		= 0;
	Typeface				typeface;

	public ReviewListingAdapter(Activity a, List entries) {
		_activity = a;
		data = entries;
		count = entries.size();

		inflater = (LayoutInflater) _activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		typeface = FontCache.getInstance().getRegularTypeface(a);

	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself; callers that want the entry must index data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ReviewViewHolder viewHolder = new ReviewViewHolder(this);

		View vi = convertView;
		if (convertView == null) {

			vi = inflater.inflate(R.layout.list_item_review, null);

			viewHolder.titleView = (TextView) vi.findViewById(R.id.txt_review_title);
			viewHolder.titleView.setTypeface(typeface);

			viewHolder.dateView = (TextView) vi.findViewById(R.id.txt_review_date);

			viewHolder.dateView.setTypeface(typeface);

			viewHolder.detailsView = (TextView) vi.findViewById(R.id.txt_review_details);

			viewHolder.detailsView.setTypeface(typeface);

			viewHolder.imageView = (ImageView) vi.findViewById(R.id.img_listItem_review);

			// Storing the holder on the row lets a recycled convertView skip the findViewById
			// lookups.
			vi.setTag(viewHolder);

		} else {
			viewHolder = (ReviewViewHolder) vi.getTag();
		}

		try {

			viewHolder.titleView.setText(((AttractionItem) data.get(position)).getTitle());
			viewHolder.dateView.setText(((AttractionItem) data.get(position)).getDate());
			viewHolder.detailsView.setText(((AttractionItem) data.get(position)).getDetails());

			// The image view's tag records the same string that is passed to displayImage for this
			// row.
			viewHolder.imageView.setTag(((AttractionItem) data.get(position)).getName());

			ImageLoader.getInstance().displayImage(((AttractionItem) data.get(position)).getName(), viewHolder.imageView, MainApp.thumbOptions);

			System.out.println(((AttractionItem) data.get(position)).getName());

		} catch (Exception ex) {
			Log.e(tag, "inside getView", ex);
		}

		return vi;
	}

	@Override
	public boolean isEnabled(int position) {

		return true;

	}

}
