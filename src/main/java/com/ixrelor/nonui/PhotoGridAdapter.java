/*
 * Shows a grid of thumbnails loaded from each item's link and tells a listener when the last cell
 * is bound so more items can be fetched. The count is taken once in the constructor, and cells
 * reuse their inflated view through a holder kept in the view tag.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
	int count = 0;
	List items;
	final String logTag = "ListingAdapter";
	Typeface typeface;
	OnEndReachedListener endListener;
	private Activity activity;
	private LayoutInflater inflater = null;

	public PhotoGridAdapter(Activity a, OnEndReachedListener endListener,
			List items, String selectedColor) {
		activity = a;
		this.items = items;
		this.endListener = endListener;
		// getCount keeps this size even if the list grows later.
		count = items.size();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(a);
	}

	@Override
	public int getCount() {
		return this.count;
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		PhotoGridHolder holder = new PhotoGridHolder(this);
		if (convertView == null) {
			vi = inflater.inflate(R.layout.me_galary_listing, null);
			holder.photo = (ImageView) vi.findViewById(R.id.img_grid);
			vi.setTag(holder);
		} else {
			holder = (PhotoGridHolder) vi.getTag();
		}

		// the last row asks the listener for more items
		if (position == (getCount() - 1)) {
			endListener.onEndReached(getCount());
		}

		try {
			// Items must be AttractionItem; a failed cast is logged and the cell is returned
			// without a new image.
			holder.photo.setTag(((AttractionItem) items.get(position)).getLink());
			ImageLoader.getInstance().displayImage(((AttractionItem) items.get(position)).getLink(),
					holder.photo, MainApp.thumbOptions);
		} catch (Exception e) {
			Log.e(logTag, "inside getView", e);
		}
		return vi;
	}

	public boolean isEnabled(int position) {
		return true;
	}

}
