/*
 * Renders one transit entry per row as a colored label, a remote image or a bordered label. The
 * choice follows the matching color entry and the base URL for the current city. Each getView
 * inflates a new row and adds exactly one child to its container, falling back to a bordered label
 * on any exception. When the last position is bound, the OnEndReachedListener is told the current
 * count.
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
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

public class TransitImageAdapter extends BaseAdapter {
	final String logTag="ListingAdapter"; 
	
	private Activity activity=null; 	
	List items=null; 
	List colors=null; 
	int count=0;

	Typeface typeface;
	OnEndReachedListener callback;
	
	/**
	 * colors must be parallel to items, with one color string per item. The count comes from items
	 * only.
	 */
	public TransitImageAdapter(Activity activity,OnEndReachedListener callback,List items,String city,List colors)
	{
		this.activity=activity;
		this.items=items;
		this.colors=colors;
		this.callback=callback;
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
		TransitImageHolder holder = new TransitImageHolder(this);
		// convertView is ignored, so every row starts with an empty container and nothing needs
		// removing before a child is added.
		View rowView=inflater.inflate(R.layout.public_transitimage_list, null);
			
	
		holder.container = (LinearLayout) rowView.findViewById(R.id.myImagelist);
		
			
		rowView.setTag(holder);
		 
		// Fires each time the last position is bound, so scrolling back to the end can call the
		// callback again with the same count.
		if(position==getCount()-1)
		{
		callback.onEndReached(getCount());
		}
		
		try
		{
						
			
			// A null Global.cityName makes getImageBaseUrl throw. The catch then shows the
			// bordered fallback label.
			String imageBaseUrl=getImageBaseUrl(Global.cityName);
			
			// A color longer than two characters wins, read as hex without "#". For example,
			// "00FF00" becomes "#00FF00". An invalid color throws before the label is added, so
			// the fallback label is the only child.
			if(((String)colors.get(position)).length()>2){
				
				TextView label=new TextView(activity);
				label.setTextColor(Color.WHITE);
				label.setPadding(10, 5, 10, 5);
				label.setText((CharSequence)items.get(position));
				
				label.setBackgroundColor(Color.parseColor("#"+(String)colors.get(position)));
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(10, 4, 0, 0);
				holder.container.addView(label, params);
				
			}
			
			
			else if(imageBaseUrl.length()>2){
			
					ImageView imageView=new ImageView(activity);
					imageView.setTag(imageBaseUrl+(String)items.get(position)+".png");
					ImageLoader.getInstance().displayImage(imageBaseUrl+(String)items.get(position)+".png", imageView, MainApp.thumbOptions);					
				    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				    params.setMargins(10, 4, 0, 0);
					holder.container.addView(imageView, params);
					
				
					
			}
			else{
				
				TextView label=new TextView(activity);
				label.setTextColor(Color.WHITE);
				label.setPadding(10, 5, 10, 5);
				label.setText((CharSequence)items.get(position));
				
				label.setBackgroundResource(R.drawable.transitbordercolor);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(10, 4, 0, 0);
				holder.container.addView(label, params);
				
			}
			
			
			
			 
				
		}
		catch(Exception e)
		{
			Log.e(logTag,"inside getView",e);
			TextView label=new TextView(activity);
			label.setTextColor(Color.WHITE);
			label.setPadding(10, 5, 10, 5);
			label.setText((CharSequence)items.get(position));
			
			label.setBackgroundResource(R.drawable.transitbordercolor);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(10, 4, 0, 0);
			holder.container.addView(label, params);
			
			
		}
		
	
		return rowView;
	}
	
	/**
	 * Matches the city name exactly and case-sensitively. Any other name returns the empty string,
	 * which makes getView use the bordered label.
	 */
	String getImageBaseUrl(String cityName){
		
		String url="";
		
		if(cityName.equals("NewYork")){
			
			url="http://images.example/transit/NYC/transit_stop_";
			
		}else if(cityName.equals("SanFrancisco")) {
			
             url="http://images.example/transit/SF/";
			
		}
		
		return url;
		
	}
}
