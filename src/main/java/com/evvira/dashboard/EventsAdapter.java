/*
 * Binds AttractionItem events to list rows and adds one final row that opens the full event
 * listing. Each position below count - 1 gets an event row whose who, where, when and distance
 * texts come from the item. The last position gets a "More Events" button wired to
 * MoreEventsClickListener. The when text is built by parsing the item's profile-name field as a
 * space-separated date and time. getDistance trims the event distance to its first five
 * characters.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.List;

///
/// <summary>
/// Description:		This Adapter class is used to show Events items in the list with data binding.
/// </summary>
///

public class EventsAdapter extends BaseAdapter {
	
	private List items;
	private static LayoutInflater inflater=null;
	String tag="adapterAddmore";
	/**
	 * Scratch arrays shared by all rows; each getView call overwrites them before reading them.
	 */
	String [] dateParts=null;
	String [] titleParts=null;
	String [] timeParts=null;
	int count=0;
	Typeface typeface;
	Activity activity;
	
	public EventsAdapter(Activity act,List items) {
		this.items = items;
		inflater = (LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(act);
		count = items.size();
		// one extra row for the "More Events" button
		count++;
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
			// With three items, count is 4, so positions 0 to 2 are events and position 3 is the
			// More Events row. An empty list gives only that row.
			if(i<count-1){
				final EventViewHolder eventViewHolder=new EventViewHolder(this);
				
				vi= inflater.inflate(R.layout.listing_events, null);
						
				eventViewHolder.txtWho = (TextView)vi.findViewById(R.id.txt_who); // who
				eventViewHolder.txtWho.setTypeface(typeface);
				eventViewHolder.txtWhere = (TextView)vi.findViewById(R.id.txt_where); // where
				eventViewHolder.txtWhere.setTypeface(typeface);
				eventViewHolder.txtWhen = (TextView)vi.findViewById(R.id.txt_when); // when
				eventViewHolder.txtWhen.setTypeface(typeface);
				
				eventViewHolder.evntWho = (TextView)vi.findViewById(R.id.txt_who_ans); // who
				eventViewHolder.evntWho.setTypeface(typeface);
				eventViewHolder.evnWhere = (TextView)vi.findViewById(R.id.txt_where_ans); // where
				eventViewHolder.evnWhere.setTypeface(typeface);
				eventViewHolder.evnDistance = (TextView)vi.findViewById(R.id.txt_when_ans_distance); // distance
				eventViewHolder.evnDistance.setTypeface(typeface);
				eventViewHolder.evnWhen = (TextView)vi.findViewById(R.id.txt_when_ans); // when
				eventViewHolder.evnWhen.setTypeface(typeface);
				vi.setTag(eventViewHolder);
				
				try{
					// Expects a value like "a-b-c d:e:f", so titleParts is [a-b-c, d:e:f] and the
					// when text becomes "b-c d:e". A value with no space, or with fewer than three
					// dash fields, throws before any text is set. The empty catch then leaves
					// every text of the row unset.
					titleParts= ((AttractionItem)items.get(i)).getUserProfileName().split(" ");
					
					dateParts= titleParts[0].split("-");
					timeParts= titleParts[1].split(":");
					eventViewHolder.txtWho.setText("Who:");
					eventViewHolder.txtWhere.setText("Where:");
					eventViewHolder.txtWhen.setText("When:");
					
					eventViewHolder.evntWho.setText(((AttractionItem)items.get(i)).getListTitle());
					// The address line, area and city are joined with dots.
					eventViewHolder.evnWhere.setText(((AttractionItem)items.get(i)).getAddressLine() + "." + ((AttractionItem)items.get(i)).getAddressArea() + "." + ((AttractionItem)items.get(i)).getAddressCity());
					eventViewHolder.evnWhen.setText(dateParts[1]+"-"+dateParts[2]+" "+timeParts[0]+":"+timeParts[1]);
					eventViewHolder.evnDistance.setText(getDistance(i) + " mi");
				}catch (Exception e) {
				}
		        
			}else{
				final MoreViewHolder moreViewHolder=new MoreViewHolder(this);
				vi= inflater.inflate(R.layout.listing_more, null);
				
				moreViewHolder.layout = (RelativeLayout)vi.findViewById(R.id.rel_more);
				moreViewHolder.more = (TextView)vi.findViewById(R.id.txt_more);
				moreViewHolder.more.setTypeface(typeface);
				moreViewHolder.more.setText("More Events");
				moreViewHolder.layout.setBackgroundResource(R.drawable.btn_five);
				
				// The listener is set on the inner layout rather than the row view, so taps on
				// that layout open the listing.
				moreViewHolder.layout.setOnClickListener(new MoreEventsClickListener(this));
			}
		
		return vi;
	}
	
	/**
	 * Returns the first five characters of the event distance, so "12.34567" becomes "12.34". A
	 * shorter value makes subSequence throw; the exception is logged and the full value is
	 * returned, so "1.2" stays "1.2".
	 */
	private String getDistance(int position){
		String distance ="";
		try{
			distance = "" + ((AttractionItem)items.get(position)).getEventDistance().subSequence(0, 5);
		}catch (Exception e) {
			Log.e(tag, "inside getDistance",e);
			distance = ((AttractionItem)items.get(position)).getEventDistance();
		}
		return distance;
	}
}
