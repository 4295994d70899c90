/*
 * Shows each list item as the title of a simple text row in the shared typeface. getView reuses
 * recycled rows through a SimpleListHolder in the row's tag.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleListAdapter extends BaseAdapter{

	final String logTag="ListingAdapter"; 
	
	private Activity activity=null; 	
	/**
	 * The empty list is replaced by the constructor's argument, and the count is taken from that
	 * argument.
	 */
	List items=new ArrayList(); 	
	int count=0;
	private LayoutInflater inflater=null;
	Typeface typeface;
	public SimpleListAdapter(Activity activity,List items)
	{
		this.activity=activity;
		this.items=items;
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
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{		
		SimpleListHolder holder = new SimpleListHolder(this);
		View rowView=convertView;
			
		if(convertView==null)
		{
			rowView = inflater.inflate(R.layout.transsit_map_simple_list_item_1, null);
			holder.titleView = (TextView) rowView.findViewById(R.id.title);
			holder.titleView.setTypeface(typeface);
			rowView.setTag(holder);
		}
		else
		{
			holder = (SimpleListHolder)rowView.getTag();
		}
		
		// Items must be CharSequence. Otherwise the failure is logged and a recycled row keeps its
		// previous title.
		try
		{	holder.titleView.setText((CharSequence) items.get(position));
		}
		catch(Exception e)
		{
			Log.e(logTag,"inside getView",e);
		}
		
		return rowView;
	}
}
