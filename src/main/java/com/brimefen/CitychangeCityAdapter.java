/*
 * Backs a list in which each row is itself a list of StringBundle entries. The row header shows
 * the first entry's type, and one horizontal table row holds an image per entry, loaded from that
 * entry's zip value. Views are inflated once and reused through CityRowHolder tags. The
 * constructor sets the activity's shared inflater, which getView relies on. Tapping an image
 * passes its index and the row's list to CityItemClickListener.
 */
package com.brimefen;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.StringBundle;
import com.ixrelor.utility.FontCache;

import java.util.ArrayList;
import java.util.List;

class CitychangeCityAdapter extends BaseAdapter {

	final Citychange activity;
	ArrayList rows;
	@Override
	public boolean isEnabled(int position) {
		return true;
	}
	
	public CitychangeCityAdapter( Citychange activity,ArrayList rows) {
		this.activity=activity;
		// getView inflates through activity.inflater, so it has to be set here before the list
		// asks for any view.
		this.activity.inflater = LayoutInflater.from(activity);
		this.rows=rows;
		
	}
	
	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) { 
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CityRowHolder holder;
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.city_horizontal_scroll, null);
			holder = new CityRowHolder(this);
			holder.cityTable = (TableLayout) convertView.findViewById(R.id.city_imageholder);
			holder.headerView = (TextView) convertView.findViewById(R.id.newheaderstrip);
			holder.headerView.setTypeface(FontCache.getInstance().getMediumTypeface(activity));
			 convertView.setTag(holder);

		} else {
			holder = (CityRowHolder) convertView.getTag();
		}
		
		try
		{
			
			// Each row must be a List. An empty list makes get(0) throw, which the catch below
			// only prints, so a recycled row keeps its previous header and images.
			final List list = (List) rows.get(position);
			
			holder.headerView.setText(((StringBundle) list.get(0)).getType());
	        TableRow row = new TableRow(activity);
			
			// Clears the images left from the view's earlier use before this row's images are
			// added.
			holder.cityTable.removeAllViews();
	        
	        for (int i = 0; i < list.size(); i += 1) {
	        	ImageView iv=new  ImageView(activity);
	        	iv.setPadding(5, 0, 0, 8);
	        	iv.setTag(((StringBundle) list.get(i)).getZip());
			    ImageLoader.getInstance().displayImage( ((StringBundle) list.get(i)).getZip(), iv, MainApp.thumbOptions);
			    DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
			    // Each image is half the screen wide and a quarter of it high, e.g. 540x480 px on
			    // a 1080x1920 display, so two images fill the visible width.
			    iv.setLayoutParams(new LinearLayout.LayoutParams(displaymetrics.widthPixels/2, displaymetrics.heightPixels/4));
			    row.addView(iv, displaymetrics.widthPixels/2,displaymetrics.heightPixels/4);
			    iv.setOnClickListener(new CityItemClickListener(activity,i,list));
			}
			holder.cityTable.addView(row);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return convertView;
		
	}
}
