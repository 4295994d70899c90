/*
 * Binds a list of AttractionItem entries to recycled rows of an AdapterView. The constructor
 * stores the list, the listener and a color string, reads the list size once and gets the
 * inflater. getView inflates a row only when none is handed in, keeps its child views in a
 * ViewHolder stored as the row's tag and applies fonts and the color at that point. It then fills
 * the title, type, distance, date and thumbnail for the position. Binding the final position
 * notifies the OnEndReachedListener.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

public class ListingAdapter extends BaseAdapter{
	final String tag = "ListingAdapter";	
	  
	private Activity activity;
	OnEndReachedListener listener;
	private  LayoutInflater inflater = null;
	/**
	 * This is a color name or hex string given to Color.parseColor for the photo background and
	 * the type and distance text; a value it cannot parse makes getView throw while inflating a
	 * row.
	 */
	private String color = "red";
	
	List items;
	int count = 0;
	/**
	 * Each element of listing is cast to AttractionItem in getView and getDistance.
	 */
	public ListingAdapter(Activity activity, OnEndReachedListener listener,List listing,String color) {
		
		this.activity = activity;
		this.items = listing;
		this.listener = listener;
		this.color = color;
		// The size is read once here, so getCount keeps returning this value even if the list
		// grows later.
		count = items.size();
		inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Cuts the distance to two decimals and appends " km", e.g. "3.14159" gives "3.14 km". A value
	 * with fewer than two decimals makes substring throw; for that, or a value with none, the raw
	 * string is returned without the unit.
	 */
	private String getDistance(int position) {
		String dis = "";
		try
		{
			dis= ((AttractionItem)items.get(position)).getDistance();
			if (dis.indexOf(".") < 0) return dis;
			dis = dis.substring(0, dis.indexOf(".")+3);
			dis =dis+" km";
		}
		catch(Exception e){
			Log.e(tag, "inside getDistance", e);
			dis = ((AttractionItem)items.get(position)).getDistance(); 
		}
		return dis;
	}
	
	
	public boolean isEnabled(int position) {
	    	return true;
	}
	
	public int getCount() {
		return count;
		 
	}
	
	/**
	 * Returns the position itself, boxed, just as getItemId does, rather than the list element.
	 */
	public Object getItem(int position) {
		
		return position;
	}
	
	public long getItemId(int position) {
		
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Fonts and colors are set only when a row is first inflated; a recycled row keeps the
		// styling it got then and only has its content rebound.
		if (convertView == null) {
			holder = new ViewHolder(this);

			convertView = inflater.inflate(R.layout.event_listing_item1,null);
			
			holder.title = (TextView) convertView.findViewById(R.id.txt_title);
			holder.title.setTypeface(FontCache.getInstance().getMediumTypeface(activity));
			
			holder.type = (TextView) convertView.findViewById(R.id.txt_type);
			holder.type.setTypeface(FontCache.getInstance().getRegularTypeface(activity));
			
			holder.date = (TextView) convertView.findViewById(R.id.txt_date);
			holder.date.setTypeface(FontCache.getInstance().getRegularTypeface(activity));
			
			holder.address = (TextView) convertView.findViewById(R.id.txt_address);
			holder.address.setTypeface(FontCache.getInstance().getRegularTypeface(activity));
			
			holder.distance = (TextView) convertView.findViewById(R.id.txt_distance);
			holder.distance.setTypeface(FontCache.getInstance().getRegularTypeface(activity));
			
			holder.photoLayout = (LinearLayout) convertView.findViewById(R.id.lay_photo);
			holder.photoLayout.setBackgroundColor(Color.parseColor(color));

			holder.type.setTextColor(Color.parseColor(color));
			holder.distance.setTextColor(Color.parseColor(color));
			
			holder.image = (ImageView) convertView.findViewById(R.id.img_listingItem1);
			
			convertView.setTag(holder);
			
		}
		else {
			
			holder = (ViewHolder) convertView.getTag();			
		}
		// For example, with 20 items, binding position 19 calls onEndReached(20), and it does so
		// every time that row is bound again, not just once.
		if (position == this.getCount() - 1) { // It is last in list so call listener to handle this event
			listener.onEndReached(this.getCount());
		}
		// Every field comes from the element at position. The thumbnail is loaded through the
		// shared ImageLoader with MainApp.thumbOptions. Any exception is caught and dropped, so
		// the row is still returned.
		try{
			holder.title.setText(((AttractionItem)items.get(position)).getTitle());
			holder.type.setText(((AttractionItem)items.get(position)).getType());
			holder.distance.setText(getDistance(position));
			holder.image.setTag(((AttractionItem)items.get(position)).getImageUrl());
			ImageLoader.getInstance().displayImage(((AttractionItem)items.get(position)).getImageUrl(), holder.image,MainApp.thumbOptions);
			holder.date.setText(((AttractionItem)items.get(position)).getDate());
		}
		catch(Exception e){}
		return convertView;
		
	}
}
