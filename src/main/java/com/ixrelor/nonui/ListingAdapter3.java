/*
 * Shows Venue rows with name, city, address, type, distance text and a thumbnail loaded through
 * Universal Image Loader, with the type text and photo strip tinted in one color. Rows are
 * recycled through a ListingViewHolder1 kept in each view's tag. Each time the last row is bound,
 * the OnEndReachedListener is told the current count.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.utility.CommonUtils;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

public class ListingAdapter3 extends BaseAdapter 
{
	final String logTag = "ListingAdapter";
	private LayoutInflater inflater = null;
	List items;
	private Activity activity;
	private String color = "red";
	Typeface typeface;
	OnEndReachedListener listener;
	int count = 0;

	public ListingAdapter3(Activity a, OnEndReachedListener listener, List list, String color) 
	{
		activity = a;
		// Keeps the caller's list itself, not a copy, but count is read once here, so getCount
		// keeps this size even if the list grows.
		items = list;
		this.listener = listener;
		this.color = color;
		count = items.size();
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(a);
	}

	public int getCount() 
	{
		return count;
	}

	public Object getItem(int position) 
	{
		// Returns the position as an Integer, not the Venue at that position.
		return position;
	}

	public long getItemId(int position) 
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ListingViewHolder1 holder = new ListingViewHolder1(this);
		View vi = convertView;
		try 
		{
			// Only a freshly inflated row is wired and tinted. A recycled row already carries its
			// holder and colors.
			if (convertView == null) 
			{
				vi = inflater.inflate(R.layout.listing_item3, null);
				holder.titleView = (TextView) vi.findViewById(R.id.txt_title);
				holder.titleView.setTypeface(typeface);
				holder.typeView = (TextView) vi.findViewById(R.id.txt_type);
				holder.typeView.setTypeface(typeface);
				holder.timeView = (TextView) vi.findViewById(R.id.txt_time);
				holder.timeView.setTypeface(typeface);
				holder.addressView = (TextView) vi.findViewById(R.id.txt_address);
				holder.addressView.setTypeface(typeface);
				holder.distanceView = (TextView) vi.findViewById(R.id.txt_distance);
				holder.distanceView.setTypeface(typeface);
				holder.photoLayout = (LinearLayout) vi.findViewById(R.id.lay_photo);
				holder.photoLayout.setBackgroundColor(Color.parseColor(color));

				holder.typeView.setTextColor(Color.parseColor(color));
				holder.imageView = (ImageView) vi.findViewById(R.id.img_listingItem1);
				vi.setTag(holder);
			} 
			else
			{
				holder = (ListingViewHolder1) vi.getTag();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		// the last row is being shown
		if (position == getCount() - 1) {
			// Fires on every bind of the last position, so scrolling that row out and back calls
			// the listener again with the same count.
			listener.onEndReached(getCount());
		}
		try {
			holder.titleView.setText(((Venue) items.get(position)).getName());
			holder.typeView.setText(((Venue) items.get(position)).getCity());
			holder.addressView.setText(((Venue) items.get(position)).getAddress());
			// CommonUtils receives the whole list and the position rather than a single Venue.
			holder.distanceView.setText(CommonUtils.getInstance().getDistanceText(items, position));
			
			// getHours supplies both the tag and the URL handed to ImageLoader, so the tag records
			// the image the view was last asked to show.
			holder.imageView.setTag(((Venue) items.get(position)).getHours());
			holder.timeView.setText(((Venue) items.get(position)).getType());
			ImageLoader.getInstance().displayImage((((Venue) items.get(position)).getHours()), holder.imageView, MainApp.thumbOptions);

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
