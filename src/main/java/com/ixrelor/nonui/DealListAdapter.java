/*
 * Binds a list of AttractionItem deals to rows of the deals_listing_item1 layout. The constructor
 * fixes the row count from the list's size at that moment, so items added to the list later are
 * not shown by this adapter. getView reuses a DealViewHolder stored in each row's tag and tells
 * the OnEndReachedListener when the last row is bound. It then fills six texts and loads two
 * images through the Universal Image Loader. The colour string given at construction tints the
 * photo strip, the name and the date of each new row.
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

import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Every item in the list is cast to AttractionItem when bound. A single regular typeface from
 * FontCache is applied to every text view.
 */
public class DealListAdapter extends BaseAdapter{
	
	 final String logTag="ListingAdapter";
	 private Activity activity;
	    private LayoutInflater inflater=null;
	    List items;
	    /**
	     * Copied from items.size() in the constructor and never updated here, so getCount ignores
	     * any later change to items.
	     */
	    int count=0;
	    OnEndReachedListener listener;
	    Typeface typeface;
	    /**
	     * Passed to Color.parseColor, so it must be a colour name or a "#RRGGBB"-style string. An
	     * unparseable value throws while a new row is inflated, outside the try block.
	     */
	    private String color="red";
	    public DealListAdapter(Activity activity, OnEndReachedListener listener, List items,String color) {
	    	this.activity = activity;
	        this.items = items;
	        this.listener = listener;
	        this.color=color;
	        this.count=items.size();
	        inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        this.typeface = FontCache.getInstance().getRegularTypeface(activity);
	    }

	    @Override
	    public int getCount() {
	        return count;
	    }

	    @Override
	    public Object getItem(int position) {
	        // Returns the position itself, not the AttractionItem. Callers must look the item up
	        // in items.
	        return position;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	    @Override
	     public View getView(final int position, View convertView, ViewGroup parent) 
	     {
		    	// A fresh holder is made on every call. For a recycled row it is replaced by the
		    	// holder already stored in the row's tag.
		    	DealViewHolder vh = new DealViewHolder(this);
	            View vi = convertView;
	            // Only freshly inflated rows look up their views, set fonts and apply the colour.
	            // Recycled rows already carry all of these.
	            if (convertView == null) {
	                vi = inflater.inflate(R.layout.deals_listing_item1, null);
	                vh.titleView = (TextView)vi.findViewById(R.id.txt_title);
	                vh.titleView.setTypeface(typeface);
	                vh.discountView = (TextView)vi.findViewById(R.id.txt_discount);
	                vh.discountView.setTypeface(typeface);
	                vh.nameView = (TextView)vi.findViewById(R.id.txt_name);
	                vh.nameView.setTypeface(typeface);
	                vh.distanceView = (TextView)vi.findViewById(R.id.txt_distance);
	                vh.distanceView.setTypeface(typeface);
	                vh.dateAddedView = (TextView)vi.findViewById(R.id.txt_dateAdded);
	                vh.dateAddedView.setTypeface(typeface);
	                vh.percentView = (TextView)vi.findViewById(R.id.txt_percent);
	                vh.percentView.setTypeface(typeface);
	                vh.listingImage = (ImageView)vi.findViewById(R.id.img_listingItem1); 
	                vh.offerImage = (ImageView)vi.findViewById(R.id.img_offerImage);
	                vh.photoLayout = (LinearLayout)vi.findViewById(R.id.lay_photo);
	                vh.photoLayout.setBackgroundColor(Color.parseColor(color));
	                vh.nameView.setTextColor(Color.parseColor(color));
	                vh.dateAddedView.setTextColor(Color.parseColor(color));
	                vi.setTag(vh);
	            }else{
		    		vh=(DealViewHolder)vi.getTag();
		   		}
	            
	            // tell the listener when the last row comes into view
	            if(position==(getCount()-1)){
	            	// The current count is passed to the listener. This runs again every time the
	            	// last row is rebound, for example after scrolling away and back.
	            	listener.onEndReached(getCount());
	            }
	            // Any failure while binding, such as a bad cast, is logged and
	            // the row keeps whatever text it had before.
	            try{
	                vh.titleView.setText(((AttractionItem)items.get(position)).getTitle());
	                vh.percentView.setText(((AttractionItem)items.get(position)).getPercent()+"%");
	                vh.discountView.setText(((AttractionItem)items.get(position)).getDiscount());
	                vh.nameView.setText(((AttractionItem)items.get(position)).getName());
	                vh.dateAddedView.setText(((AttractionItem)items.get(position)).getDateAdded());
	                // Keeps the first five characters of the distance, e.g. "2.34567" becomes
	                // "2.345 mi"; shorter strings are shown whole.
	                CharSequence distance = ((AttractionItem)items.get(position)).getDistance();
	                vh.distanceView.setText(distance.subSequence(0,Math.min(5,distance.length()))+" mi");
	                // Each image view is tagged with its URL before ImageLoader fills it, using
	                // the shared thumbnail options from MainApp.
	                vh.listingImage.setTag(((AttractionItem)items.get(position)).getImageUrl());
	                ImageLoader.getInstance().displayImage(((AttractionItem)items.get(position)).getImageUrl(),vh.listingImage, MainApp.thumbOptions);
	                vh.offerImage.setTag(((AttractionItem)items.get(position)).getOfferImageUrl());
	                ImageLoader.getInstance().displayImage(((AttractionItem)items.get(position)).getOfferImageUrl(), vh.offerImage, MainApp.thumbOptions);
		         }catch(Exception e){
		    	 Log.e(logTag, "inside getView",e);
		    }
	        return vi;
	       }
	    
	    @Override
	    public boolean isEnabled(int position) {
	    	// Every row is clickable.
	    	return true;
	    }
	    
	   
}
