/*
 * Loads the calendar entries for calendar.currentDate and hands them to the CityCalendar screen.
 * onPreExecute turns on the header, footer and share flags and shows a progress message on the UI
 * thread. doInBackground then refills calendar.items from the response's "calender_day" array, and
 * onPostExecute hides the progress and passes the list to populateCalendar. An AsyncTask instance
 * runs only once, so callers build a new task for every load.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class CalendarEventsTask extends AsyncTask<Void, Void, Void> {

  final CityCalendar calendar;

  CalendarEventsTask(CityCalendar calendar) {
    this.calendar = calendar;
  }

  @Override
  protected void onPreExecute() {
    Global global = new Global();
    calendar.showHeader = true;
    calendar.showFooter = true;
    calendar.showShare = true;
    calendar.showProgress("Loading");
    super.onPreExecute();
  }

  @Override
  protected Void doInBackground(Void... params) {
    // The list is cleared before the request, so a failed fetch hands populateCalendar an empty
    // list.
    calendar.items.clear();
    try {
      // The date is appended with '&', so calendarUrl must already carry a query string;
      // currentDate arrives unpadded, in the form DateChangeRunnable builds.
      JsonFetcher calendarFetcher = new JsonFetcher(calendar.calendarUrl + "&cal_date=" + calendar.currentDate);
      JSONObject calendarFullObj = calendarFetcher.fetch();
      JSONObject calendarObj = calendarFullObj.getJSONObject("response");
      calendar.days = calendarObj.getJSONArray("calender_day");
      try {
        calendar.count = calendar.days.length();
      } catch (Exception ex) {
      }
      // If the fetch or parse threw before count was set, count keeps its value from the previous
      // load.
      if (calendar.count > 0) {
        for (int i = 0; i < calendar.days.length(); i++) {
          JSONObject dayObj = (JSONObject) calendar.days.get(i);
          AttractionItem item = new AttractionItem();
          item.setName(Global.getHtmlText(dayObj, "cal_month"));
          item.setDetail(Global.getHtmlText(dayObj, "event_startdate"));
          item.setDate(Global.getHtmlText(dayObj, "current_date"));
          String eventName = Global.getHtmlText(dayObj, "event_name");
          String nationalName = Global.getHtmlText(dayObj, "national_calender");
          // fall back to the event name when no national calendar entry is given
          if (nationalName.length() <= 1) {
            nationalName = eventName;
          }
          item.setText(nationalName);
          item.setHeading(eventName);
          item.setInfo(Global.getHtmlText(dayObj, "description"));
          item.setImageUrl(Global.getHtmlText(dayObj, "event_link"));
          calendar.items.add(item);
        }
      }
    } catch (Exception ex) {
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void result) {
    calendar.hideProgress();
    calendar.populateCalendar(calendar.items);
    super.onPostExecute(result);
  }

}
