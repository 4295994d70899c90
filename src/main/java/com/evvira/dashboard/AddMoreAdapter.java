/*
 * Backs a list of selectable add-on entries held by the AddMore activity. Each row shows an item's
 * label, hint and icon, plus a minus or plus marker taken from its selected flag. The adapter
 * reads the activity's items list on every call, so the list is state shared with the activity.
 * Each row carries its position as a string tag and gets an AddMoreToggleListener built around
 * this adapter.
 */
package com.evvira.dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AddMoreItem;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

class AddMoreAdapter extends BaseAdapter {

	String adapterTag = "adapterAddmore";
	private LayoutInflater inflater = null;
	final AddMore activity;
	Typeface typeface;

	public AddMoreAdapter(AddMore addmore) {
		activity = addmore;
		// The inflater and typeface are fetched once here and reused for every row.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(activity);
	}

	public int getCount() {

		// Read on each call, so it reports the activity list's current size every time it is
		// asked.
		return activity.items.size();

	}

	public Object getItem(int position) {

		// Returns the position itself, not the item; callers that need the item look it up in
		// activity.items.
		return position;

	}

	public long getItemId(int position) {

		return position;

	}

	public View getView(final int position, View pView, ViewGroup parent) {

		// A fresh holder and row are built on every call, and pView is never reused.
		final AddMoreViewHolder holder = new AddMoreViewHolder(this);
		View vi = inflater.inflate(R.layout.listing_addmore, null);

		holder.titleView = (TextView) vi.findViewById(R.id.txt_widget);
		holder.titleView.setTypeface(typeface);
		holder.messageView = (TextView) vi.findViewById(R.id.txt_widget_msg);
		holder.messageView.setTypeface(typeface);
		holder.iconView = (ImageView) vi.findViewById(R.id.img_widget);
		holder.checkView = (ImageView) vi.findViewById(R.id.img_add);
		holder.rootLayout = (RelativeLayout) vi.findViewById(R.id.rel_full);

		try {

			holder.titleView.setText(((AddMoreItem) activity.items.get(position))
					.getLabel());
			holder.messageView
					.setText(((AddMoreItem) activity.items.get(position))
							.getHint());

			// The icon URL is stored as the image view's tag before the loader is asked to fill
			// it.
			holder.iconView.setTag(((AddMoreItem) activity.items
					.get(position)).getIcon());

			ImageLoader.getInstance().displayImage(
					((AddMoreItem) activity.items.get(position)).getIcon(),
					holder.iconView, MainApp.thumbOptions);

			// The selected flag is compared as a string: "Y" in any case shows the minus icon, anything
			// else shows plus. A null value throws, and the catch leaves the row without a
			// listener.
			if (((AddMoreItem) activity.items.get(position)).getSelected()
					.equalsIgnoreCase("Y")) {

				holder.checkView.setBackgroundResource(R.drawable.btn_minus);

			} else {

				holder.checkView.setBackgroundResource(R.drawable.btn_plus);

			}

			// The position is stored as a decimal string, so row 3 gets the tag "3".
			vi.setTag("" + position);

			vi.setOnClickListener(new AddMoreToggleListener(this));

		} catch (Exception e) {

		}

		return vi;

	}

};
