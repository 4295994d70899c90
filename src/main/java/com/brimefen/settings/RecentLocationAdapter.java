/*
 * Supplies rows for the recent-locations list. Each item is a HashMap whose "city" and "distance"
 * strings fill the row. getView inflates or recycles a row, keeps its views in a
 * RecentLocationViewHolder through the view tag, and attaches a RecentLocationClickListener for
 * the row's position.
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

import java.util.ArrayList;
import java.util.HashMap;

class RecentLocationAdapter extends BaseAdapter 
{
	final RecentLocation activity;
	ArrayList items;
	Context context;

	public RecentLocationAdapter(RecentLocation r,Context c,ArrayList values) 
	{
		super();
		activity = r;
		items = values;
		context = c;
		// Puts the inflater on the activity, where getView reads it.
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
		// Uses the position as the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		RecentLocationViewHolder holder;
		if (convertView == null) 
		{
			convertView = activity.inflater.inflate(R.layout.row_for_fav, null);
			holder = new RecentLocationViewHolder(activity);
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
			holder = (RecentLocationViewHolder) convertView.getTag();
		}

		// Only the name and distance are set for these rows; the address view is left untouched.
		if (items != null) 
		{
			if(((HashMap) items.get(position)).get("city")!=null)
			{
				holder.nameView.setText(((CharSequence) ((HashMap) items.get(position)).get("city")));
			}
		}

		if (items != null) 
		{
			if(((HashMap) items.get(position)).get("distance")!=null)
			{
				// The distance string is shown unchanged with " km" appended, so "2.4" shows as
				// "2.4 km".
				holder.distanceView.setText(((String) ((HashMap) items.get(position)).get("distance"))+" km");
			}
		}

		
		// A fresh listener on every bind keeps a recycled row tied to its current position and
		// list.
		convertView.setOnClickListener(new RecentLocationClickListener(activity,position,items));

		return convertView;
	}
	
	
	
	@Override
	public boolean isEnabled(int position) 
	{
		return true;
	}
}
