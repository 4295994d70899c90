/*
 * Binds AttractionItem entries to detail rows showing a value, a time taken from the details, and
 * either a remote image or a bordered text label. getView reuses recycled rows through a
 * ListingDetailsHolder kept in the row's tag. Inside one try it fills each view from the item at
 * that position.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

public class ListingDetailsAdapter extends BaseAdapter {
	final String logTag="ListingAdapter"; 
	
	private Activity activity=null; 	
	List items=null; 	
	int count=0;

	Typeface typeface;
	
	public ListingDetailsAdapter(Activity activity,List items)
	{
		this.activity=activity;
		this.items=items;
		// The count is fixed when the adapter is built. Later changes to the list do not change
		// getCount.
		count=this.items.size();		
		inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(activity);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override  
	public boolean isEnabled(int position){
		return true;
	}

	private LayoutInflater inflater=null;
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{		
		// A holder is made on every call, but a recycled row replaces it with the one from its
		// tag.
		ListingDetailsHolder holder = new ListingDetailsHolder(this);
		View rowView=convertView;
		if(convertView==null)
		{
			rowView = inflater.inflate(R.layout.public_listing_details_list1, null);
			holder.titleView = (TextView) rowView.findViewById(R.id.txt_title);
			holder.titleView.setTypeface(typeface);
			holder.arriveTimeView = (TextView) rowView.findViewById(R.id.txt_arriveTime);
			holder.arriveTimeView.setTypeface(typeface);
			holder.arriveView= (TextView) rowView.findViewById(R.id.txt_arrive);
			holder.arriveView.setTypeface(typeface);
			holder.imageView= (ImageView) rowView.findViewById(R.id.myImagelist);
			holder.listText= (TextView) rowView.findViewById(R.id.mytxtlist);
			holder.listText.setTypeface(typeface);
			rowView.setTag(holder);
		}
		else
		{
			holder = (ListingDetailsHolder)rowView.getTag();
		}
		
		try
		{
			
			// Concatenating with "" turns a null value into the text "null" instead of throwing.
			holder.titleView.setText(""+((AttractionItem)items.get(position)).getValue());
			// A null details string throws here, and the outer catch logs it, leaving this row's
			// views as they were.
			String[] details=((AttractionItem)items.get(position)).getDetails().split(",");
			try{
				// The time is the text before the first "(" of the first comma-separated part. For
				// example, "10:45 (late),Gate 3" shows "10:45 ".
				String[] timeParts=details[0].split("\\(");
				holder.arriveTimeView.setText(timeParts[0]);
			}
			catch(Exception e){
			holder.arriveTimeView.setText(details[0]);
			}
			
			// An image code longer than two characters selects the image. The URL is the image
			// code, then the label, then ".png", so "abc/" and "7" load "abc/7.png". The label
			// view is hidden.
			if(((AttractionItem)items.get(position)).getImageCode().length()>2){
				
				holder.listText.setVisibility(View.GONE);
				holder.imageView.setVisibility(View.VISIBLE);
				holder.imageView.setTag(((AttractionItem)items.get(position)).getImageCode()+((AttractionItem)items.get(position)).getLabel()+".png");					
				ImageLoader.getInstance().displayImage(((AttractionItem)items.get(position)).getImageCode()+((AttractionItem)items.get(position)).getLabel()+".png", holder.imageView, MainApp.thumbOptions);
			}
			else{
				
				// Otherwise the label is shown as white padded text on a bordered drawable, and
				// the image is hidden.
				holder.listText.setVisibility(View.VISIBLE);
				holder.imageView.setVisibility(View.GONE);
				holder.listText.setTextColor(Color.WHITE);
				holder.listText.setPadding(10, 5, 10, 5);
				holder.listText.setText(((AttractionItem)items.get(position)).getLabel());
				
			holder.listText.setBackgroundResource(R.drawable.transitblackbordercolor);
			}
			
		}
		catch(Exception e)
		{
			Log.e(logTag,"inside getView",e);
			
		}
		
		
	
		return rowView;
	}
}
