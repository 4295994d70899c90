/*
 * Fetches one calendar page for share.currentDate from share.calendarUrl on a background thread.
 * Each entry of the response's "calender_day" array becomes an AttractionItem added to
 * share.items. Progress is shown before the fetch starts. Afterwards, on the UI thread, the
 * progress is hidden and the items are handed to share.populateCalendar.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class CalendarLoader extends AsyncTask<Void, Void, Void> {
	final CityCalendarShare share;

	CalendarLoader(CityCalendarShare share) {
		this.share = share;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		// The list is cleared before fetching, so if a fetch or parse fails it is passed on empty,
		// or holding only the entries read before the failure.
		share.items.clear();
		
		try {
			// The date is appended with "&", so calendarUrl must already contain a query string.
			JSONObject obj=new JsonFetcher(share.calendarUrl + "&cal_date=" + share.currentDate).fetch();
			JSONObject jresponse = obj.getJSONObject("response");

			share.days = jresponse.getJSONArray("calender_day");

			try {
				share.dayCount=share.days.length();
			} catch (Exception e) {

			}

			if (share.dayCount>0) 
			{
				for (int i=0;i<share.days.length();i++)
				{
					JSONObject c = (JSONObject)share.days.get(i);

					AttractionItem item = new AttractionItem();
					item.setMonth(Global.getHtmlText(c, "cal_month"));
					
					item.setStartDate(Global.getHtmlText(c, "event_startdate"));
					
					item.setCurrentDate(Global.getHtmlText(c, "current_date"));
					
					String eventName=Global.getHtmlText(c, "event_name");

					// The "national_calender" text is used as the display text unless it is at
					// most one character long, in which case the event name is used instead.
					String displayText=Global.getHtmlText(c, "national_calender");

					if(displayText.length()<=1)
						displayText=eventName;

					item.setDisplayText(displayText);

					item.setEventName(eventName);
					item.setDescription(Global.getHtmlText(c, "description"));
					item.setLink(Global.getHtmlText(c, "event_link"));					
					share.items.add(item);
				}
			}
		} catch (Exception e) {
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(final Void unused) {
		share.hideProgress();
		share.populateCalendar(share.items);
		super.onPostExecute(unused);
	}

	@Override
	protected void onPreExecute() {
		share.showProgress("Loading");
		super.onPreExecute();
	}

}
