/*
 * Adapter over AddMoreOrder's items list, read live on every call, so the edits made by
 * WidgetMoveListener and WidgetRemoveListener show once notifyDataSetChanged runs. Each
 * listing_addmore row shows one AddMoreItem's label, hint and icon.
 */
package com.evvira.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimefen.MainApp;
import com.brimefen.R;
import com.ixrelor.nonui.AddMoreItem;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The dashboard's widgets in their order, one row each, for dragging into another order.
 */
class WidgetListAdapter extends BaseAdapter {
	final AddMoreOrder activity;

	WidgetListAdapter(AddMoreOrder activity) {
		this.activity = activity;
	}

	public int getCount() {
		return activity.items.size();
	}

	public Object getItem(int position) {
		return activity.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and all three of its views are refilled, so it shows only the
		// current item.
		View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.listing_addmore, parent, false);
		// Every entry of items must be an AddMoreItem, or this cast throws.
		AddMoreItem item = (AddMoreItem) activity.items.get(position);
		((TextView) row.findViewById(R.id.txt_widget)).setText(item.getLabel());
		((TextView) row.findViewById(R.id.txt_widget_msg)).setText(item.getHint());
		ImageLoader.getInstance().displayImage(item.getIcon(), (ImageView) row.findViewById(R.id.img_widget), MainApp.thumbOptions);
		return row;
	}
}
