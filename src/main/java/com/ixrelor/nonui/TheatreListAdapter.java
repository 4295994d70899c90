/*
 * Binds venue rows with name, address, distance text, an offer icon and a ticket icon, hiding the
 * type and verdict views. Styling from selectedColor is applied only when a view is first
 * inflated, while per-row data is rebound on every call. As in the other adapters, the size is
 * fixed at construction and binding the last row calls the end listener.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.utility.CommonUtils;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.List;

public class TheatreListAdapter extends BaseAdapter {
	int count = 0;
	List items;
	final String logTag = "MovieTheatresPageAdapter";
	Typeface typeface;
	OnEndReachedListener endListener;
	private Activity activity;
	private LayoutInflater inflater = null;
	private String colorName = "red";

	public TheatreListAdapter(Activity a, OnEndReachedListener endListener,
			List items, String selectedColor) {
		activity = a;
		this.items = items;
		this.endListener = endListener;
		// selectedColor replaces the "red" default and must be a value Color.parseColor accepts,
		// because getView parses it outside the try and would throw there.
		this.colorName = selectedColor;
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
		TheatreRowHolder holder = new TheatreRowHolder(this);
		if (convertView == null) {

			vi = inflater.inflate(R.layout.listing_item1, null);

			holder.titleView = (TextView) vi.findViewById(R.id.txt_title);

			holder.titleView.setTypeface(typeface);

			holder.typeView = (TextView) vi.findViewById(R.id.txt_type);
			holder.typeView.setVisibility(View.GONE);

			holder.addressView = (TextView) vi.findViewById(R.id.txt_address);
			holder.addressView.setTypeface(typeface);

			holder.distanceView = (TextView) vi.findViewById(R.id.txt_distance);
			holder.distanceView.setTypeface(typeface);

			holder.photoRow = (RelativeLayout) vi.findViewById(R.id.lay_photo);
			// Applied once per inflated view; recycled views keep this color.
			holder.photoRow.setBackgroundColor(Color.parseColor(colorName));
			holder.typeView.setTextColor(Color.parseColor(colorName));

			holder.favIcon = (ImageView) vi
					.findViewById(R.id.img_listingItemFav);
			holder.favIcon.setVisibility(View.GONE);

			holder.ticketIcon = (ImageView) vi.findViewById(R.id.img_listingItem1);

			holder.verdictInfoView = (TextView) vi
					.findViewById(R.id.txt_what_verdictInfo);
			holder.verdictInfoView.setVisibility(View.GONE);

			holder.verdictTitleView = (TextView) vi
					.findViewById(R.id.txt_what_verdictTitle);
			holder.verdictTitleView.setVisibility(View.GONE);

			vi.setTag(holder);
		} else {
			holder = (TheatreRowHolder) vi.getTag();
		}

		// the last row asks the listener for more items
		if (position == (getCount() - 1)) {
			endListener.onEndReached(getCount());
		}

		try {
			// Items must be Venue; other objects fail the cast, which is logged.
			holder.titleView.setText(((Venue) items.get(position)).getName());
			holder.addressView.setText(((Venue) items.get(position))
					.getAddress());

			// CommonUtils builds the distance text from the whole list and the position.
			holder.distanceView
					.setText(CommonUtils.getInstance().getDistanceText(items, position));

			// Reset to GONE first so a recycled row that showed the icon hides it unless this
			// venue has an offer.
			holder.favIcon.setVisibility(View.GONE);
			if (((Venue) items.get(position)).hasOffer()) {
				holder.favIcon.setVisibility(View.VISIBLE);
				Log.e(logTag, "fav visible");
			}
			// The ticket icon follows getDescription compared with "true" ignoring case, so "TRUE"
			// counts; a null description throws and is logged, leaving the previous icon.
			if (((Venue) items.get(position)).getDescription().equalsIgnoreCase(
					"true")) {
				holder.ticketIcon.setImageResource(R.drawable.ticket_true);
			} else {
				holder.ticketIcon.setImageResource(R.drawable.ticket_false);
			}

		} catch (Exception e) {
			Log.e(logTag, "inside getView", e);
		}
		return vi;
	}

	public boolean isEnabled(int position) {
		return true;
	}

}
