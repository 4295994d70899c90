/*
 * Backs a list of check boxes, one per AttractionItem, labelled with its name, checked from its
 * selected flag and painted in one background color. Each row gets a RefineCheckListener bound to
 * this adapter. The four-argument constructor also keeps a TextView and sets single-choice mode.
 * Both constructors copy the list and fix the row count.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter 
{
	final String logTag = "RefineListingAdapter";
	private LayoutInflater inflater = null;
	TextView selectionLabel;
	List items;
	Typeface typeface;
	private String color = "red";
	private Activity activity;
	int count = 0;
	boolean singleChoice = true;

	public CategoryAdapter(Activity a, List list, String color) 
	{
		activity = a;
		// Copies the list, so later adds or removes on the caller's list do not change the rows.
		// The items themselves are shared.
		items = new ArrayList(list);
		this.color = color;
		// getCount keeps this size even after refresh, so changes made through getItems do not
		// alter the row count.
		count = items.size();
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		selectionLabel = null;
		typeface = FontCache.getInstance().getRegularTypeface(a);
		// Only the four-argument constructor sets singleChoice to true.
		singleChoice = false;
	}

	public CategoryAdapter(Activity a, List list, String color, TextView tv) 
	{
		activity = a;
		items = new ArrayList(list);
		this.color = color;
		count = items.size();
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		selectionLabel = tv;
		typeface = FontCache.getInstance().getRegularTypeface(a);
		singleChoice = true;
	}

	public void refresh() 
	{
		notifyDataSetChanged();
	}

	public List getItems() 
	{
		return this.items;
	}

	public int getCount() 
	{
		return count;
	}

	public Object getItem(int position) 
	{
		return items.get(position);
	}

	public long getItemId(int position) 
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		RefineViewHolder holder = new RefineViewHolder(this);
		// Ignores convertView and inflates a new row on every call, so no state from another
		// position carries over.
		View vi = inflater.inflate(R.layout.refine_item, null);
		holder.checkBox = (CheckBox) vi.findViewById(R.id.check1);
		holder.checkBox.setTypeface(typeface);
		// Color.parseColor runs outside the try block, so a color string it rejects throws
		// IllegalArgumentException out of getView.
		holder.checkBox.setBackgroundColor(Color.parseColor(color));
		vi.setTag(holder);
		try 
		{
			holder.checkBox.setText(((AttractionItem) items.get(position)).getName());
			holder.checkBox.setChecked(((AttractionItem) items.get(position)).isSelected());
			// The position is stored in the tag as a String, so whoever reads the tag has to parse
			// it back to an int.
			holder.checkBox.setTag("" + position);
			holder.checkBox.setOnCheckedChangeListener(new RefineCheckListener(this));
		} 
		catch (Exception e) 
		{
			Log.e(logTag, "inside getView", e);
		}
		return vi;
	}

	@Override
	public boolean isEnabled(int position) 
	{
		return true;
	}
}
