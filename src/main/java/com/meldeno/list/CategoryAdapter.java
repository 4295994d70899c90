/*
 * List adapter that renders category rows from a list of HashMaps, reading categoryname for the
 * label and categoryimgbig for the thumbnail. The constructor stores a LayoutInflater on the
 * owning FilterCategories. getView inflates row_for_category_list through that inflater and caches
 * the row's views in a CategoryViewHolder tag, so recycled rows skip findViewById. Each bind
 * attaches a fresh CategoryClickListener holding the row position and the item list.
 */
package com.meldeno.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class CategoryAdapter extends BaseAdapter {

	ArrayList items;
	Context context;
	final FilterCategories categories;

	public CategoryAdapter(FilterCategories categories, Context context,
			ArrayList items) {

		this.categories = categories;
		this.items = items;
		this.context = context;
		// getView inflates through this field on FilterCategories, so it relies on this
		// constructor having run.
		categories.inflater = LayoutInflater
				.from(CategoryAdapter.this.context);
	}

	@Override
	public int getCount() {
		return items.size();

	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public boolean isEnabled(int pos) {
		return true;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		CategoryViewHolder holder = null;
		if (convertView == null) {
			convertView = categories.inflater.inflate(
					R.layout.row_for_category_list, null);

			holder = new CategoryViewHolder(this);
			holder.name = (TextView) convertView
					.findViewById(R.id.category_name);
			holder.image = (ImageView) convertView
					.findViewById(R.id.small_image);
			holder.selection = (RadioButton) convertView
					.findViewById(R.id.selection);
			// The radio button is hidden only when a row is first inflated; recycled rows stay
			// hidden because nothing here shows it again.
			holder.selection.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		holder.name.setText((CharSequence) (((HashMap) items.get(pos))
				.get("categoryname")));

		// The first row has no image
		if (pos != 0) {
			holder.image.setVisibility(View.VISIBLE);
			holder.image.setTag(((HashMap) items.get(pos))
					.get("categoryimgbig"));
			ImageLoader.getInstance().displayImage(
					(String) (((HashMap) items.get(pos))
							.get("categoryimgbig")), holder.image,
					MainApp.thumbOptions);
		} else {
			holder.image.setVisibility(View.GONE);
		}

		// The listener is replaced on every bind, so a recycled row reports its current position.
		convertView.setOnClickListener(new CategoryClickListener(this, pos,
				items));

		return convertView;
	}
}
