/*
 * Binds rating rows showing name, address, shortened distance, an mhe value and a per-item
 * background color, with one regular typeface applied when a row view is first inflated. As in the
 * other list adapters here, the size is fixed at construction, views are reused through a holder
 * in the tag, and binding the last row notifies the end listener.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.List;

public class RatingListAdapter extends BaseAdapter {
	int count = 0;
	List items;
	final String logTag = "ListingAdapter";
	Typeface typeface;
	OnEndReachedListener endListener;
	private Activity activity;
	private LayoutInflater inflater = null;

	public RatingListAdapter(Activity a, OnEndReachedListener endListener,
			List items, String selectedColor) {
		activity = a;
		this.items = items;
		this.endListener = endListener;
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
		RatingRowHolder holder = new RatingRowHolder(this);
		if (convertView == null) {
			vi = inflater.inflate(R.layout.me_rating_listing, null);
			holder.titleView = (TextView) vi.findViewById(R.id.txt_title);
			holder.titleView.setTypeface(typeface);
			holder.verdictView = (TextView) vi.findViewById(R.id.txt_verdict);
			holder.verdictView.setTypeface(typeface);

			holder.addressView = (TextView) vi.findViewById(R.id.txt_address);
			holder.addressView.setTypeface(typeface);

			holder.distanceView = (TextView) vi
					.findViewById(R.id.txt_distance);
			holder.distanceView.setTypeface(typeface);

			holder.mheView = (TextView) vi.findViewById(R.id.me_mhe_image);
			holder.mheView.setTypeface(typeface);
			holder.row = (RelativeLayout) vi
					.findViewById(R.id.rel_meRatingListing);
			vi.setTag(holder);
		} else {
			holder = (RatingRowHolder) vi.getTag();
		}

		// the last row asks the listener for more items
		if (position == (getCount() - 1)) {
			endListener.onEndReached(getCount());
		}

		// An exception stops the remaining setters, so fields after the failing one keep the text
		// of the recycled row.
		try {

			// Prefixing "" turns a null name into the text "null" instead of throwing.
			holder.titleView.setText(""
					+ ((AttractionItem) items.get(position))
							.getName());
			
			holder.addressView.setText(""
					+ ((AttractionItem) items.get(position))
							.getAddress());

			String distance = ((AttractionItem) items.get(position)).getDistance();
			// Keeps at most five characters: "3.14159" becomes "3.141 mi", while "2.5" stays "2.5
			// mi". A null distance throws here.
			holder.distanceView.setText(""
					+ distance.subSequence(0, Math.min(5, distance.length()))+" mi");

			holder.mheView.setText(""
					+ ((AttractionItem) items.get(position))
							.getMheValue());
			
			// getColor must return a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
			// it throws and the background keeps its previous color.
			holder.row.setBackgroundColor(Color.parseColor(((AttractionItem) items.get(position)).getColor()));

		} catch (Exception e) {
			Log.e(logTag, "inside getView", e);
		}
		return vi;
	}

	public boolean isEnabled(int position) {
		return true;
	}

}
