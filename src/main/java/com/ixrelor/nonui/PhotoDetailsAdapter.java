/*
 * Shows photo rows that each load two images through Universal Image Loader: the item's title as
 * the gallery picture URL and its phone field as the logo URL. Rows are recycled through a
 * PhotoDetailsViewHolder stored in the view tag.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

public class PhotoDetailsAdapter extends BaseAdapter 
{
	final String logTag = "ListingAdapter";
	private LayoutInflater inflater = null;
	List items;
	private Activity activity;	
	int count = 0;

	public PhotoDetailsAdapter(Activity a, List list) 
	{
		activity = a;
		items = list;		
		// count is read once, so later changes to the list do not change getCount.
		count = items.size();
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);			
	}

	public int getCount() 
	{
		return count;
	}

	public Object getItem(int position) 
	{
		// Returns the position as an Integer rather than the item.
		return position;
	}

	public long getItemId(int position) 
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A holder is made on every call but is replaced by the tagged one when the row is
		// recycled.
		PhotoDetailsViewHolder holder = new PhotoDetailsViewHolder(this);
		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.photo_details_item, null);
			holder.galleryImage = (ImageView) convertView.findViewById(R.id.galleryImageitem);
			holder.logoImage = (ImageView) convertView.findViewById(R.id.galleryImageLogo);
			convertView.setTag(holder);
		} 
		else
		{
			holder = (PhotoDetailsViewHolder) convertView.getTag();
		}

		try {
			// Both loads use MainApp.thumbOptions. An exception from either, such as an element
			// that is not an AttractionItem, is logged, and the row is returned as it is.
			ImageLoader.getInstance().displayImage(((AttractionItem) items.get(position)).getTitle(), holder.galleryImage, MainApp.thumbOptions);
			ImageLoader.getInstance().displayImage(((AttractionItem) items.get(position)).getPhone(), holder.logoImage, MainApp.thumbOptions);

		} 
		catch (Exception e) 
		{
			Log.e(logTag, "inside getView", e);
		}
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) 
	{
		return true;
	}
}
