/*
 * Lists AttractionItem rows for one category, each with a title, a phone line, a call button and a
 * web button, and recycles rows through ListingViewHolder2. The category passed in picks one of
 * three icons for every row. The call button's tag carries the phone number for DialClickListener,
 * and each shown web button gets a WebLinkClickListener bound to its row's item.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.List;

public class ListingContext extends BaseAdapter 
{
	final String logTag = "AirPortSubListingPageAdapter";
	private LayoutInflater inflater = null;
	List items;
	Typeface typeface;
	private String color = "red";
	Activity activity;
	int count = 0;
	/**
	 * Compared ignoring case with fixed category names. Any other value, including this empty
	 * default, gets the plane icon.
	 */
	String category = "";

	public ListingContext(Activity a, List list, String color, String category) 
	{
		activity = a;
		items = list;
		this.color = color;
		this.category = category;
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
		return items.get(position);
	}

	public long getItemId(int position) 
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ListingViewHolder2 holder;
		View vi = convertView;
		if (convertView == null) 
		{
			holder = new ListingViewHolder2(this);
			vi = inflater.inflate(R.layout.airport_listitems, null);
			holder.titleView = (TextView) vi.findViewById(R.id.txt_airport_title);
			holder.titleView.setTypeface(typeface);
			
			holder.phoneView = (TextView) vi.findViewById(R.id.txt_airport_phone);
			holder.phoneView.setTypeface(typeface);
			holder.callButton = (Button) vi.findViewById(R.id.btn_call);
			holder.callButton.setTypeface(typeface);
			holder.webButton = (Button) vi.findViewById(R.id.btn_web);
			holder.webButton.setTypeface(typeface);				
			holder.imageView = (ImageView) vi.findViewById(R.id.img_aipplane);
			vi.setTag(holder);
		} 
		else
		{
			holder = (ListingViewHolder2) vi.getTag();
		}
		try 
		{
			AttractionItem item = (AttractionItem) items.get(position);
			holder.titleView.setText(item.getTitle());
			
			// Car rental and taxi services share one icon, food and shopping has its own, and
			// every other category falls back to the plane.
			if(category.equalsIgnoreCase("CAR RENTAL") || category.equalsIgnoreCase("TAXI SERVICES")){
				holder.imageView.setImageResource(R.drawable.arports_carrental);
			}else if(category.equalsIgnoreCase("FOOD & SHOPPING")){
				holder.imageView.setImageResource(R.drawable.airports_food);
			}else{
				holder.imageView.setImageResource(R.drawable.airports_plane);
			}
			// Fresh layout params are set on every bind: the width wraps the image and the height
			// fills the row.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
     	            RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.FILL_PARENT);
			holder.imageView.setLayoutParams(params);
			
			// A phone counts only when it is non-null and not blank after trimming. Otherwise the
			// line becomes a single space and the call button is hidden.
			if (item.getPhone() != null && item.getPhone().trim().length()>0) 
			{
				holder.phoneView.setText("Phone:" + item.getPhone());				
				// This length check uses the untrimmed phone. " 1" passes the blank test but has
				// two characters, so it still hides the button. From three characters on, the
				// button shows and its tag holds the number.
				if(item.getPhone().length()<3){
					holder.callButton.setVisibility(View.INVISIBLE);
				}else{
					holder.callButton.setTag(item.getPhone());
					holder.callButton.setVisibility(View.VISIBLE);
				}				
			} 
			else 
			{
				holder.phoneView.setText(" ");
				holder.callButton.setVisibility(View.INVISIBLE);
			}
			// Every branch sets both buttons' visibility, so a recycled row never keeps a button
			// from its previous item.
			if (item.getWebsite() != null && item.getWebsite().trim().length()>0) 
			{
				holder.webButton.setVisibility(View.VISIBLE);
				holder.webButton.setOnClickListener(new WebLinkClickListener(this, item));
			} 
			else 
			{
				holder.webButton.setVisibility(View.INVISIBLE);
			}
			// A new DialClickListener is attached even when the call button is hidden.
			holder.callButton.setOnClickListener(new DialClickListener(this));	
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return vi;
	}

	@Override
	public boolean isEnabled(int position) 
	{
		return true;
	}
}
