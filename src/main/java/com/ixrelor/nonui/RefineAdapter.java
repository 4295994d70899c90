/*
 * Turns a list of AttractionItem objects into checkbox rows that share one background colour. Each
 * getView call inflates a new row, shows the item's name and selection state, tags the checkbox
 * with its position as a string, and attaches a CategoryCheckListener that writes toggles back
 * into items. count is read once from the list size.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.List;

public class RefineAdapter extends BaseAdapter {
	int count;
	final String tag;
	private Activity activity;
	List items;
	private String colorName;
	private LayoutInflater inflater;
	Typeface typeface;

	public RefineAdapter(Activity activity, List list, String colorName) {
		tag = "ListingAdapter";
		inflater = null;
		// This "red" value is overwritten a few lines later by the colorName argument.
		this.colorName = "red";
		count = 0;
		this.activity = activity;
		items = list;
		this.colorName = colorName;
		count = list.size();
		inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
		typeface = FontCache.getInstance().getRegularTypeface(activity);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int i) {
		// Returns the position, not the AttractionItem.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		CategoryViewHolder categoryviewholder;
		View rowView;
		categoryviewholder = new CategoryViewHolder(this);
		rowView = inflater.inflate(R.layout.refine_item, null);
		categoryviewholder.checkBox = (CheckBox) rowView.findViewById(R.id.check1);
		categoryviewholder.checkBox.setTypeface(typeface);
		// Color.parseColor throws IllegalArgumentException for a colour string it does not
		// recognise, so colorName must be a name or #RRGGBB form it accepts.
		categoryviewholder.checkBox.setBackgroundColor(Color.parseColor(colorName));
		categoryviewholder.checkBox.setText(((AttractionItem) items.get(i)).getName());
		// The checked state is restored before the listener is attached, so this call fires no
		// change callback.
		categoryviewholder.checkBox.setChecked(((AttractionItem) items.get(i)).isSelected());
		categoryviewholder.checkBox.setTag((new StringBuilder()).append(i).toString());
		categoryviewholder.checkBox.setOnCheckedChangeListener(new CategoryCheckListener(this));

		return rowView;
	}

	@Override
	public boolean isEnabled(int i) {
		return true;
	}
}
