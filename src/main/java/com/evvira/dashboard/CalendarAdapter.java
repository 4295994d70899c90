/*
 * Fills a calendar list from AttractionItem rows and picks one of three layouts per position. A
 * row whose display text is "." becomes a date separator, a row whose event time is "no_event"
 * becomes a blank row, and any other row becomes an event row showing time, AM/PM and display
 * text. Separator labels come from the item's start date, or from its current date when the start
 * date does not parse. The row count is read once in the constructor, so later changes to the
 * list's size are not reflected in getCount.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends BaseAdapter {

	Activity activity;
	List<AttractionItem> items;
	/**
	 * Number of rows reported to the list, fixed at items.size() when the adapter is built.
	 */
	int count=0;
	String adapterTag="adapterAddmore";
	Typeface typeface;

	/**
	 * Static, so it is shared by every adapter, and each constructor call replaces it with an
	 * inflater from the newest activity.
	 */
	private static LayoutInflater inflater=null;
	
	/**
	 * The raw List is expected to hold AttractionItem objects, because getView casts each
	 * element's getters onto that type.
	 */
	public CalendarAdapter(Activity a, List items) {
		this.items = items;
		inflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		typeface = FontCache.getInstance().getRegularTypeface(a);
		count=items.size();
		activity=a;
	}

	/**
	 * Parses a 24-hour "HH:mm:ss" string and returns a zero-padded 12-hour "hh:mm AM/PM" string.
	 * For example, "13:05:00" gives HOUR 1 and AM_PM 1, so the result is "01:05 PM", and
	 * "00:30:00" gives "12:30 AM". Any parse failure returns the empty string.
	 */
	String formatTime(String time)
	{
		String formattedTime="";
		try
		{
			Date calendarTime =new SimpleDateFormat("HH:mm:ss").parse(time);
			
			Calendar c = Calendar.getInstance(); 
			c.setTime(calendarTime); 

			// HOUR is 0 to 11; noon and midnight show as 12.
			int hour=c.get(Calendar.HOUR);
			if(hour==0)
				hour=12;
			int minute=c.get(Calendar.MINUTE);
			String AMPM="";
			int AMPMInt=c.get(Calendar.AM_PM);
			// An AM_PM value of 0 is Calendar.AM; any other value is treated as PM.
			if(AMPMInt==0)
				AMPM="AM";
			else
				AMPM="PM";
			
			String hourStr=""+hour;
			String minStr=""+minute;
			
			if(hour<10)
				hourStr="0" + hour;
			
			if(minute<10)
				minStr="0" + minute;

			formattedTime=hourStr + ":" + minStr + " " + AMPM;
		}catch (Exception e)
		{
			
		}
		return formattedTime;
	}

	/**
	 * Builds "Month day" from the zero-based MONTH and DATE fields. For example, MONTH 2 with DATE
	 * 7 gives "March 7". No year or weekday is included.
	 */
	public static String formatDate(Calendar date)
	{
		String formattedDate="";

		int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DATE);

        switch (month)
        {
	        case 0:formattedDate=formattedDate+"January";break;
	        case 1:formattedDate=formattedDate+"February";break;
	        case 2:formattedDate=formattedDate+"March";break;
	        case 3:formattedDate=formattedDate+"April";break;
	        case 4:formattedDate=formattedDate+"May";break;
	        case 5:formattedDate=formattedDate+"June";break;
	        case 6:formattedDate=formattedDate+"July";break;
	        case 7:formattedDate=formattedDate+"August";break;
	        case 8:formattedDate=formattedDate+"September";break;
	        case 9:formattedDate=formattedDate+"October";break;
	        case 10:formattedDate=formattedDate+"November";break;
	        case 11:formattedDate=formattedDate+"December";break;
	        default:formattedDate=formattedDate+"BadMonthValue";
        }

        formattedDate=formattedDate+" " + day;

		return formattedDate;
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

	
	/**
	 * Every branch inflates a new layout, so the passed convertView is always replaced. The row
	 * type is decided from the item's display text first, then from its event time.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi=convertView;
		SectionHolder holder;
		RouteRowHolder routeRowHolder; 

		// Both the current date and the start date of a separator item are expected in
		// "yyyy-MM-dd" form.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		// an item whose display text is "." is shown as a date separator row
		if(items.get(position).getDisplayText().equalsIgnoreCase("."))
		{
			vi = inflater.inflate(R.layout.listing_b2bcal_separator, null);
			routeRowHolder = new RouteRowHolder(this);
			
			routeRowHolder.label= (TextView)vi.findViewById(R.id.date);
			
			vi.setTag(routeRowHolder);			
			
			try
			{
				// The current date must parse first. If it does not, the outer catch runs, the
				// start date is never tried, and the separator keeps its layout's default label.
				String dateStrCurrent=items.get(position).getCurrentDate();
				Date dateCurrent = sdf.parse(dateStrCurrent);
				 Calendar c = Calendar.getInstance();
				 c.setTime(dateCurrent);
				 
				 try {
					 String dateStrEvent=items.get(position).getStartDate(); // this can sometimes throw an exception
					 Date dateEvent = sdf.parse(dateStrEvent);
					 Calendar eventDate = Calendar.getInstance();
					 eventDate.setTime(dateEvent);
					 
					 routeRowHolder.label.setText(formatDate(eventDate));
				 }catch (ParseException e) 
				 {
					 // A start date that cannot be parsed falls back to the current date.
					 routeRowHolder.label.setText(formatDate(c));
				 }
			}catch (ParseException e) 
			{
				e.printStackTrace();
			}
		}
		else if(items.get(position).getEventTime().equalsIgnoreCase("no_event"))
		{
			// Blank rows get no holder, no text and no click listener. The "no_event" match
			// ignores case.
			vi = inflater.inflate(R.layout.listing_b2bcal_blank, null);
		}else
		{
			vi = inflater.inflate(R.layout.listing_b2bcal_event, null);
			holder=new SectionHolder(this);
			
			holder.labelView = (TextView)vi.findViewById(R.id.date);
			holder.valueView = (TextView)vi.findViewById(R.id.ampm);
			holder.countView= (TextView)vi.findViewById(R.id.event);

			vi.setTag(holder);

			// All-day events hide the AM/PM view and show "All Day" in the time view.
			if(items.get(position).getEventTime().equalsIgnoreCase("all_day"))
			{
				holder.valueView.setVisibility(View.GONE);
				holder.labelView.setText("All Day");
			}else
			{
				holder.valueView.setVisibility(View.VISIBLE);

				try
				{
					// If this time does not parse, both time views keep their layout defaults, but
					// the display text and the click handler are still set below. A parsed value
					// of "09:00:00" shows "09:00" with "AM" in the separate view.
					Date calendarTime =new SimpleDateFormat("HH:mm:ss").parse(items.get(position).getEventTime());
					
					Calendar c = Calendar.getInstance(); 
					c.setTime(calendarTime); 

					// This converts to 12-hour time, showing 12 for the noon and midnight hours;
					// the hour and the AM/PM part go into separate views.
					int hour=c.get(Calendar.HOUR);
					if(hour==0)
						hour=12;
					int minute=c.get(Calendar.MINUTE);
					String AMPM="";
					int AMPMInt=c.get(Calendar.AM_PM);
					if(AMPMInt==0)
						AMPM="AM";
					else
						AMPM="PM";
					
					String hourStr=""+hour;
					String minStr=""+minute;
					
					if(hour<10)
						hourStr="0" + hour;
					
					if(minute<10)
						minStr="0" + minute;
					
					holder.labelView.setText(hourStr + ":" + minStr);
					holder.valueView.setText(AMPM);
				}catch (ParseException e) 
				{
					e.printStackTrace();
				}
			}

			holder.countView.setText("" + items.get(position).getDisplayText());
			// Only event rows open details: separators and blank rows have no event.
			vi.setOnClickListener(new CalendarEventClickListener(this, position));
		}	
		return vi;
	}
}
