/*
 * Binds Venue entries to rows with a name, type, distance, a thumbnail, and a grid of entries
 * built from each venue's sub-venues. getView reuses recycled rows through a PublicListingHolder
 * in the row's tag. The grid is cleared and rebuilt on every bind. Each entry is placed into a
 * horizontal LinearLayout row, and a row is added to imagesLayout once its limit is reached. The
 * adapter's color tints the photo area and the type text.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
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

public class PublicListingAdapter extends BaseAdapter {
	final String logTag="ListingAdapter"; 
	
	private Activity activity=null; 	
	List items=null; 	
	int count=0;

	Typeface typeface;
	OnEndReachedListener callback;
	private String color="red";
	/**
	 * color must be accepted by Color.parseColor, for example "red" or "#FF0000". It is parsed
	 * only when a new row is inflated, outside the try, so a bad value throws out of getView.
	 */
	public PublicListingAdapter(Activity activity,OnEndReachedListener callback,List items,String color)
	{
		this.activity=activity;
		this.items=items;
		this.callback=callback;
		this.color=color;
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
		PublicListingHolder holder = new PublicListingHolder(this);
		View rowView=convertView;
			
		if(convertView==null)
		{
			rowView = inflater.inflate(R.layout.public_listing_item1, null);
			holder.titleView = (TextView) rowView.findViewById(R.id.txt_title);
			holder.titleView.setTypeface(typeface);
			holder.typeView= (TextView) rowView.findViewById(R.id.txt_type);
			holder.typeView.setTypeface(typeface);
			holder.distanceView= (TextView) rowView.findViewById(R.id.txt_distance);
			holder.distanceView.setTypeface(typeface);
			holder.photoLayout=(LinearLayout)rowView.findViewById(R.id.lay_photo);
			// The tint is applied only at inflation. Recycled rows keep it because the whole
			// adapter shares one color.
			holder.photoLayout.setBackgroundColor(Color.parseColor(color));
			holder.typeView.setTextColor(Color.parseColor(color));
			holder.imagesLayout=(LinearLayout)rowView.findViewById(R.id.image_linearLayout);
			holder.leftImage=(ImageView)rowView.findViewById(R.id.leftside_image);
			rowView.setTag(holder);
		}
		else
		{
			holder = (PublicListingHolder)rowView.getTag();
		}
		
		try
		{
			
			holder.titleView.setText(""+((Venue)items.get(position)).getName());
			holder.typeView.setText(""+((Venue)items.get(position)).getType());
			// The venue id is used both as the thumbnail's tag and as its image URI.
			holder.leftImage.setTag(((Venue)items.get(position)).getId());
			ImageLoader.getInstance().displayImage(((Venue)items.get(position)).getId(), holder.leftImage, MainApp.thumbOptions);
			List images=((Venue)items.get(position)).getSubVenues();
			// A fresh row container is started for each bind. Entries from earlier binds are
			// removed just below.
			LinearLayout entryRow=new LinearLayout(activity);
			int rowEnd;
			// The first sub-venue sets the row width: a type longer than two characters gives 4
			// entries per row, otherwise 5. An empty sub-venue list uses 5 and binds no entries.
			if(!images.isEmpty() && ((Venue)images.get(0)).getType().length()>2){
				
				rowEnd=4;
			}
			else{
				rowEnd=5;
			}
			
			// Clears the entries a recycled row kept from its previous venue. Without this, the
			// grid would grow on every scroll.
			holder.imagesLayout.removeAllViewsInLayout();
			// Each row holds a limited number of entries; a full row is added and a new one started.
			for(int m=0;m<images.size();m++){
				
				// The parent venue's phone decides the kind of entry. If it is longer than two
				// characters, every sub-venue becomes an image with the URL phone + sub-venue
				// address + ".png". Otherwise the sub-venue's own type picks a colored or a
				// bordered label.
				if(((Venue)items.get(position)).getPhone().length()>2){
				
				if(m<rowEnd){
						ImageView imageView=new ImageView(activity);
						imageView.setTag(((Venue)items.get(position)).getPhone()+((Venue)images.get(m)).getAddress()+".png");
						ImageLoader.getInstance().displayImage(((Venue)items.get(position)).getPhone()+((Venue)images.get(m)).getAddress()+".png", imageView, MainApp.thumbOptions);					
					    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40,
					            LinearLayout.LayoutParams.WRAP_CONTENT);
					    params.setMargins(5, 5, 2, 0);
						entryRow.addView(imageView, params);
						
						// With rowEnd 4, entries 0 to 3 fill the first row. At m=3 rowEnd becomes
						// 9, the row is added, and entries 4 to 8 fill the next one.
						if(m==rowEnd-1){
							rowEnd=rowEnd+5;
						holder.imagesLayout.addView(entryRow);
						entryRow=new LinearLayout(activity);
						}
				}	
					 
			}else{
				if(((Venue)images.get(m)).getType().length()>2){
					
					if(m<rowEnd){
					TextView label=new TextView(activity);
					label.setGravity(Gravity.CENTER);
					label.setTextColor(Color.BLACK);
					label.setPadding(10, 5, 10, 5);
					label.setText(((Venue)images.get(m)).getAddress());
					
					// The type is taken as hex without "#", so "FF0000" becomes "#FF0000". An
					// invalid value throws, and the outer catch skips the remaining entries and
					// the distance text.
					label.setBackgroundColor(Color.parseColor("#"+((Venue)images.get(m)).getType()));
					
				    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				            LinearLayout.LayoutParams.WRAP_CONTENT);
				    params.setMargins(5, 5, 2, 0);
					entryRow.addView(label, params);
					
					if(m==rowEnd-1){
						// Colored labels advance by four, so rows break after m=3, 7, 11 and so on
						// when the first limit was 4.
						rowEnd=rowEnd+4;
					holder.imagesLayout.addView(entryRow);
					entryRow=new LinearLayout(activity);
					}
				}	
					
				}
				else{
					if(m<rowEnd){
						TextView label=new TextView(activity);
						label.setTextColor(Color.BLACK);
						label.setGravity(Gravity.CENTER);
						label.setPadding(10, 5, 10, 5);
						label.setText(((Venue)images.get(m)).getAddress());
					
					label.setBackgroundResource(R.drawable.bordercolor);
					
				    // Bordered labels get a fixed width of 60 and image entries a width of 40.
				    // Colored labels wrap their text.
				    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60,
				            LinearLayout.LayoutParams.WRAP_CONTENT);
				    params.setMargins(5, 5, 2, 0);
					entryRow.addView(label, params);
					
					if(m==rowEnd-1){
						
						holder.imagesLayout.addView(entryRow);
						entryRow=new LinearLayout(activity);
						rowEnd=rowEnd+5;
					}
				}	
				}
				
			}
			
			
			}		
			// The last, possibly partial, row is always added. When the final entry exactly filled
			// a row, this adds an empty container.
			holder.imagesLayout.addView(entryRow);
		
			// The distance text is computed from the whole list and the position, not from the
			// single venue.
			holder.distanceView.setText(CommonUtils.getInstance().getDistanceText(items, position));
		}
		catch(Exception e)
		{
			Log.e(logTag,"inside getView",e);
		}
		
		return rowView;
	}
}
