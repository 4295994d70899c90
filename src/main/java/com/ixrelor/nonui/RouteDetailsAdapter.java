/*
 * Binds strings holding HTML markup to single-text rows for route details. getView reuses recycled
 * rows through a RouteDetailsHolder in the tag and renders each item with Html.fromHtml.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.List;

public class RouteDetailsAdapter extends BaseAdapter {
	final String logTag="ListingAdapter"; 
	
	private Activity activity=null; 	
	List items=null; 	
	int count=0;

	Typeface typeface;
	public RouteDetailsAdapter(Activity activity,List items)
	{
		this.activity=activity;
		this.items=items;
		// The count is read once. Later changes to the list are not reflected.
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
		// A holder is built on every call but is replaced by the tagged one when a row is
		// recycled.
		RouteDetailsHolder holder = new RouteDetailsHolder(this);
		View rowView=convertView;
			
		if(convertView==null)
		{
			rowView = inflater.inflate(R.layout.public_transit_routedetails_list, null);
			holder.descriptionView = (TextView) rowView.findViewById(R.id.txt_description);
			holder.descriptionView.setTypeface(typeface);
			rowView.setTag(holder);
		}
		else
		{
			holder = (RouteDetailsHolder)rowView.getTag();
		}
		
		// Each item must be a String. For example, "<b>Main St</b>" renders in bold. There is no
		// try here, so a non-String item throws a ClassCastException out of getView.
		holder.descriptionView.setText(Html.fromHtml((String)items.get(position)));
		
		return rowView;
	}
}
