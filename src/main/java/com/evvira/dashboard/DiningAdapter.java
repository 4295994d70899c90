/*
 * Binds a list of AttractionItem objects to dining rows. getView picks one of two layouts per
 * position. Items whose id is "." become separator rows that show only an image loaded from their
 * list description. All other items become rows with a title, a profile name and two images loaded
 * through ImageLoader. Normal rows get a DiningItemClickListener that holds this adapter and the
 * position and reads items and activity back from it when tapped. Separator rows get no click
 * listener.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

///
/// <summary>
/// Description:		This Adapter class is used to show Dining items in the list with data binding.
/// </summary>
///

public class DiningAdapter extends BaseAdapter {
	List items;
	private static LayoutInflater inflater=null;
	String tag="adapterAddmore";
	/**
	 * Set once from items.size() in the constructor, so getCount does not follow later changes to
	 * the list.
	 */
	int count=0;
	Typeface typeface;
	Activity activity;
	
	public DiningAdapter(Activity act,List items) {
		this.items = items;
		inflater = (LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(act);
		count = items.size();
		this.activity = act;
	}
	
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself, not the list element; the click listeners index items
		// directly.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View vi, ViewGroup parent) {
		
		// an item whose id is "." is shown as a separator image
		if (((AttractionItem)items.get(i)).getId().equalsIgnoreCase(".")) {
			// Both branches inflate a fresh row and holder on every call, so the view passed in is
			// replaced, never reused.
			vi = inflater.inflate(R.layout.listing_dining_separator, null);
			final SeparatorViewHolder separatorViewHolder=new SeparatorViewHolder(this);
			
			separatorViewHolder.separator =(ImageView) vi.findViewById(R.id.logo);
			vi.setTag(separatorViewHolder);
			
			separatorViewHolder.separator.setTag(((AttractionItem)items.get(i)).getListDescription());
			ImageLoader.getInstance().displayImage(((AttractionItem)items.get(i)).getListDescription(),separatorViewHolder.separator, MainApp.thumbOptions);

			// Clearing the listener keeps separator rows inert to taps.
			vi.setOnClickListener(null);
			
		}else{
		
		vi = inflater.inflate(R.layout.listing_dining, null);
		final DiningViewHolder diningViewHolder=new DiningViewHolder(this);
		
		diningViewHolder.title =(TextView)vi. findViewById(R.id.title); // title
		diningViewHolder.title.setTypeface(typeface);
		diningViewHolder.txtWho = (TextView)vi.findViewById(R.id.txt_who); // who
		diningViewHolder.txtWho.setTypeface(typeface);
		
		diningViewHolder.imgDining =(ImageView) vi.findViewById(R.id.img_dining);
		diningViewHolder.imgSmall =(ImageView) vi.findViewById(R.id.img_small) ;
		vi.setTag(diningViewHolder);
		
		// Each image URL is stored as its view's tag before the load is started for that view.
		diningViewHolder.imgDining.setTag(((AttractionItem)items.get(i)).getListImage());
		ImageLoader.getInstance().displayImage(((AttractionItem)items.get(i)).getListImage(),diningViewHolder.imgDining, MainApp.thumbOptions);

		diningViewHolder.imgSmall.setTag(((AttractionItem)items.get(i)).getUserProfileImage());
		ImageLoader.getInstance().displayImage(((AttractionItem)items.get(i)).getUserProfileImage(),diningViewHolder.imgSmall, MainApp.thumbOptions);

		// Concatenating with an empty string renders a null title or name as the text null instead
		// of failing.
		diningViewHolder.title.setText(""+((AttractionItem)items.get(i)).getListTitle());
		diningViewHolder.txtWho.setText(""+((AttractionItem)items.get(i)).getUserProfileName());
		
		vi.setOnClickListener(new DiningItemClickListener(this,i));
		}
		
		return vi;
	}

}
