/*
 * Lists AttractionItem names as rows of a single text line. When getView receives a view it reuses
 * it with its SimpleViewHolder tag, and it inflates listing_item2 only for new rows. count is read
 * once in the constructor.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.List;

public class SimpleListingAdapter extends BaseAdapter {
	final String tag;
	private Activity activity;
	private String colorName;
	int count;
	List items;
	private LayoutInflater inflater;

	Typeface typeface;

	public SimpleListingAdapter(Activity activity, List list, String colorName) {
		tag = "ListingAdapter";
		inflater = null;
		this.colorName = "red";
		count = 0;
		this.activity = activity;
		items = list;
		this.colorName = colorName;
		count = list.size();
		inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");

		typeface = FontCache.getInstance().getRegularTypeface(activity);

	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int i) {
		// Returns the position, not the item.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		SimpleViewHolder holder;

		// A null view means there is no row to recycle, so the layout is inflated and its title
		// view is cached on the holder.
		if (view == null) {
			holder = new SimpleViewHolder(this);
			view = inflater.inflate(R.layout.listing_item2, null);
			holder.titleView = (TextView) view.findViewById(R.id.txt_title);
			holder.titleView.setTypeface(typeface);
			view.setTag(holder);
		} else {
			holder = (SimpleViewHolder) view.getTag();
		}

		try {
			holder.titleView.setText(((AttractionItem) items.get(i)).getName());
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public boolean isEnabled(int position) {

		return true;

	}

}
