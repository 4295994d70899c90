/*
 * Supplies rows for the place list of AddMyPlaceList. Each item is a HashMap holding "name",
 * "byMap" and "distance" strings. getView inflates or recycles a row, caches its text views in a
 * MyPlaceViewHolder through the view tag, and fills in whichever values are present. It then
 * attaches a MyPlaceClickListener for that position.
 */
package com.brimefen.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

class MyPlaceAdapter extends BaseAdapter 
{
	final AddMyPlaceList activity;
	ArrayList items;
	Context context;

	public MyPlaceAdapter(AddMyPlaceList r,Context c,ArrayList values) 
	{
		super();
		activity = r;
		items = values;
		context = c;
		// Stores the inflater on the activity, where getView reads it.
		activity.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() 
	{
		return items.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// The position doubles as the id, so ids stay stable only while the list is unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		MyPlaceViewHolder holder;
		if (convertView == null) 
		{
			convertView = activity.inflater.inflate(R.layout.row_for_fav, null);
			holder = new MyPlaceViewHolder(activity);
			holder.nameView = (TextView)convertView.findViewById(R.id.favname);
			holder.addressView = (TextView)convertView.findViewById(R.id.address);
			holder.distanceView = (TextView)convertView.findViewById(R.id.dist);
			
			holder.nameView.setTypeface(FontCache.getInstance().getMediumTypeface(activity));
			holder.distanceView.setTypeface(FontCache.getInstance().getRegularTypeface(activity));
			holder.addressView.setTypeface(FontCache.getInstance().getRegularTypeface(activity));
			
			// Hides the delete control that the shared row layout contains.
			convertView.findViewById(R.id.del_fav).setVisibility(View.GONE);
			convertView.setTag(holder);
		} 
		else
		{
			// A recycled row carries the holder that was set in its tag when it was first
			// inflated.
			holder = (MyPlaceViewHolder) convertView.getTag();
		}


		if (items != null) 
		{
			if(((HashMap) items.get(position)).get("name")!=null)
			{
				holder.nameView.setText((CharSequence) ((HashMap) items.get(position)).get("name"));
			}
		}
		if (items != null) 
		{
			if(((HashMap) items.get(position)).get("byMap")!=null)
			{
				String byMap = (String) ((HashMap) items.get(position)).get("byMap");
				// A "byMap" value of "1", ignoring case and surrounding spaces, is shown as an
				// empty address; for example " 1 " yields "".
				if(byMap == null || byMap.trim().equalsIgnoreCase("1"))
					byMap = "";
				holder.addressView.setText(byMap);
			}
		}

		DecimalFormat decimalFormat=new DecimalFormat("###.##");
		if (items != null) 
		{
			if(((HashMap) items.get(position)).get("distance")!=null)
			{
				// The stored distance string is shown as-is with a unit suffix, so "3.5" becomes
				// "3.5 km".
				holder.distanceView.setText(((String) ((HashMap) items.get(position)).get("distance"))+" km");
			}
		}
		// A new listener is attached on every bind, so a recycled row always acts on its current
		// position.
		convertView.setOnClickListener(new MyPlaceClickListener(activity,position,items));

		return convertView;
	}



	@Override
	public boolean isEnabled(int position) 
	{
		return true;
	}
}
