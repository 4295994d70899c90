/*
 * Loads a community event list for B2bCalendarList and shows it under a banner. doInBackground
 * fetches widgetUrl, reads the banner and background colour, and flattens each top-level event and
 * its nested "events" array into calendar.items. onPostExecute, on the UI thread, paints the
 * banner strip and attaches a CalendarAdapter. The banner and bgColor fields carry values from the
 * background step to the UI step.
 */
package com.evvira.dashboard;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

class CommunityEventsTask extends AsyncTask<Void, Void, Void> {

  final B2bCalendarList calendar;

  CommunityEventsTask(B2bCalendarList calendar) {
    this.calendar = calendar;
  }

  /**
   * These are set in doInBackground and read in onPostExecute; they stay null if the fetch fails
   * before reaching them.
   */
  private String banner;
  private String bgColor;

  @Override
  protected void onPreExecute() {
    calendar.showProgress("Loading");
    super.onPreExecute();
  }

  @Override
  protected Void doInBackground(Void... params) {
    try {
      calendar.items.clear();
      JsonFetcher fetcher = new JsonFetcher(calendar.widgetUrl);
      JSONObject json = fetcher.fetch();
      JSONObject response = json.getJSONObject("response");
      JSONArray events = response.getJSONArray("events");
      banner = Global.getHtmlText(response, "banner");
      bgColor = Global.getHtmlText(response, "bgcolor");
      // count is the number of top-level events, not the number of list rows.
      calendar.count = events.length();
      if (calendar.count > 0) {
        // Rows are flattened: each top-level event adds a marker row named "." followed by one row
        // per nested event. For example, two events with 3 and 0 nested entries give 2 + 3 = 5
        // rows.
        for (int i = 0; i < calendar.count; i++) {
          JSONObject obj = (JSONObject) events.get(i);
          // A top-level event without an "events" array throws here, which ends the parse with
          // only the rows added so far.
          JSONArray subEvents = obj.getJSONArray("events");
          AttractionItem item = new AttractionItem();
          item.setName(".");
          item.setDetail(Global.getHtmlText(obj, "generic_date"));
          item.setDate(Global.getHtmlText(obj, "end_date"));
          calendar.items.add(item);
          if (subEvents.length() > 0) {
            for (int j = 0; j < subEvents.length(); j++) {
              JSONObject sub = (JSONObject) subEvents.get(j);
              AttractionItem sItem = new AttractionItem();
              sItem.setName(Global.getHtmlText(sub, "event_name"));
              sItem.setDetail(Global.getHtmlText(sub, "event_desc"));
              sItem.setDate(Global.getHtmlText(sub, "from_date"));
              // The start and end times go into the text and link slots.
              sItem.setText(Global.getHtmlText(sub, "from_time"));
              sItem.setLink(Global.getHtmlText(sub, "to_time"));
              sItem.setHeading(Global.getHtmlText(sub, "event_type"));

              calendar.items.add(sItem);
            }
          }
        }
      }


    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void result) {
    ImageView bannerimg = (ImageView) calendar.findViewById(R.id.top_community_img);
    LinearLayout topCommunity = (LinearLayout) calendar.findViewById(R.id.top_community);
    try {
      // bgcolor comes without '#', so "ff8800" becomes "#ff8800"; a missing or malformed value
      // throws, and the exception is swallowed, leaving the background unchanged.
      topCommunity.setBackgroundColor(Color.parseColor("#" + bgColor));
    } catch (Exception e) {
    }
    topCommunity.setVisibility(View.VISIBLE);
    bannerimg.setTag(banner);
    ImageLoader.getInstance().displayImage(banner, bannerimg, MainApp.thumbOptions);

    try {
      calendar.hideProgress();
      // With no rows, no adapter is set and the list keeps whatever it showed before.
      if (calendar.items != null && calendar.items.size() > 0) {
        CalendarAdapter adapter = new CalendarAdapter(calendar, calendar.items);
        calendar.listView.setAdapter(adapter);
      }
    } catch (Exception err) {
      err.printStackTrace();
    }
    super.onPostExecute(result);
  }

}
