/*
 * Binds AttractionItem objects to detail rows that show a title, a secondary line, a formatted
 * distance and a description, all in the regular typeface from FontCache. Each row carries a
 * DiningDetailsClickListener holding this adapter and its position, which opens the item's details
 * page when tapped.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.List;

public class DiningDetailsAdapter extends BaseAdapter{
	 
	List items;
	private static LayoutInflater inflater=null;
	String tag="adapterAddmore";
	int count=0;
	Typeface typeface;
	Activity activity;
	
	public DiningDetailsAdapter(Activity act,List items) {
		this.items = items;
		inflater = (LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(act);
		// The row count is taken once here, so items added to the list later are not counted.
		count = items.size();
		this.activity = act;
	}
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View vi, ViewGroup parent) {
		
		// Every call inflates a new row and holder, discarding the recycled view passed in.
		vi = inflater.inflate(R.layout.listing_dining_details, null);
		final DiningDetailsViewHolder detailsViewHolder=new DiningDetailsViewHolder(this);
		
		detailsViewHolder.title =(TextView)vi. findViewById(R.id.title); // title
		detailsViewHolder.title.setTypeface(typeface);
		detailsViewHolder.txtWho = (TextView)vi.findViewById(R.id.txt_who); // who
		detailsViewHolder.txtWho.setTypeface(typeface);
		detailsViewHolder.distance = (TextView)vi.findViewById(R.id.distance);
		detailsViewHolder.distance.setTypeface(typeface);
		detailsViewHolder.description = (TextView)vi.findViewById(R.id.description);
		detailsViewHolder.description.setTypeface(typeface);
		
		vi.setTag(detailsViewHolder);

		// String concatenation turns a null profile value or description into the text null.
		detailsViewHolder.title.setText(""+((AttractionItem)items.get(i)).getUserProfileName());
		detailsViewHolder.txtWho.setText(""+((AttractionItem)items.get(i)).getUserProfileImage());
		detailsViewHolder.description.setText(""+((AttractionItem)items.get(i)).getDescription());
		
		String distance=((AttractionItem)items.get(i)).getDistance();
		// Distance must be non-null. Example: "3.14159" has its dot at index 1, so the end is
		// min(7, 4) and the text is "3.14 mi"; "2.5" gives min(3, 4) and becomes "2.5 mi".
		if(distance.contains(".")){
			// keep at most two decimals
			detailsViewHolder.distance.setText(distance.substring(0, Math.min(distance.length(), distance.indexOf(".")+3))+" mi");
		}else{
			// Values without a dot are shown unchanged, with no unit appended.
			detailsViewHolder.distance.setText(distance);
		}
		
		vi.setOnClickListener(new DiningDetailsClickListener(this,i));
		return vi;
}
}
