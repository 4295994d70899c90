/*
 * Feeds the Common_landingpage list with one row per entry, taking the row count from the
 * activity's iconUrls array and each row's text from the parallel titles array. Rows are inflated
 * once and then reused through a ViewHolder stored as the view tag.
 */
package com.brimefen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class CityListAdapter extends BaseAdapter
{
  private Context context;
  final Common_landingpage activity;
  
  public CityListAdapter(Common_landingpage landingPage,Context context)
  {
	  activity = landingPage;
	  this.context = context;
      // The inflater is kept on the activity and getView reads it from there, so this constructor
      // must run before any row is drawn.
      activity.inflater = LayoutInflater.from(this.context);
  }

  public int getCount()
  {
    // titles must be at least this long, since getView indexes it with every position below this
    // count.
    return activity.iconUrls.length;
  }

  public Object getItem(int paramInt)
  {
    // The position itself is returned as the item; no data object is looked up.
    return Integer.valueOf(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder holder;
    if (paramView == null)
    {
      paramView = activity.inflater.inflate(R.layout.row_for_selcetcity, null);
      holder = new ViewHolder(this);      
      holder.cityName = ((TextView) paramView.findViewById(R.id.city_name));      
      paramView.setTag(holder);
    }
    else {
      holder = (ViewHolder)paramView.getTag();
    }
    holder.cityName.setText(activity.titles[paramInt]);
    
    return paramView;
  }
}
