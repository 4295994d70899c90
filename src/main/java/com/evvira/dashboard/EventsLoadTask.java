/*
 * Runs in three steps on the events screen's state: onPreExecute shows a progress dialog,
 * doInBackground fetches the response's events array and turns each entry into an AttractionItem
 * in activity.items, and onPostExecute hides the dialog and sets the list's adapter. The fetched
 * array and its length stay on the activity as events and count.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Loads the featured events of the city from requestUrl and lists them, with the "More Events" row
 * last.
 */
class EventsLoadTask extends AsyncTask<Void, Void, Void> {

  final Events activity;

  EventsLoadTask(Events activity) {
    this.activity = activity;
  }

  @Override
  protected void onPreExecute() {
    activity.showProgress("Loading");
  }

  @Override
  protected Void doInBackground(Void... params) {
    // Cleared before the fetch, so a failed request leaves the list empty and brings up the toast
    // below.
    activity.items.clear();
    try {
      activity.events = new JsonFetcher(activity.requestUrl).fetch().getJSONObject("response").getJSONArray("events");
      activity.count = activity.events.length();
      for (int i = 0; i < activity.count; i++) {
        JSONObject e = activity.events.getJSONObject(i);
        AttractionItem item = new AttractionItem();
        item.setId(Global.getHtmlText(e, "event_id"));
        // the row shows the title as the list title and the start as "date time"
        item.setTitle(Global.getHtmlText(e, "title"));
        item.setSource(Global.getHtmlText(e, "title"));
        item.setName(Global.getHtmlText(e, "start_time"));
        item.setStartTime(Global.getHtmlText(e, "start_time"));
        item.setStopTime(Global.getHtmlText(e, "stop_time"));
        item.setVenueName(Global.getHtmlText(e, "venue_name"));
        item.setAddressLine(Global.getHtmlText(e, "address_line"));
        item.setAddressArea(Global.getHtmlText(e, "address_area"));
        item.setAddressCity(Global.getHtmlText(e, "address_city"));
        // Joined with commas whatever the parts hold; for example line "12 Main St", area
        // "Downtown" and city "Springfield" give "12 Main St, Downtown, Springfield".
        item.setAddress(Global.getHtmlText(e, "address_line") + ", " + Global.getHtmlText(e, "address_area") + ", " + Global.getHtmlText(e, "address_city"));
        item.setEventDistance(Global.getHtmlText(e, "distance"));
        item.setDistance(Global.getHtmlText(e, "distance"));
        item.setDescription(Global.getHtmlText(e, "description"));
        item.setImageUrl(Global.getHtmlText(e, "image_url"));
        item.setPhone(Global.getHtmlText(e, "phone"));
        item.setTicketUrl(Global.getHtmlText(e, "ticket_url"));
        item.setLatitude(Global.getHtmlText(e, "latitude"));
        item.setLongitude(Global.getHtmlText(e, "longitude"));
        activity.items.add(item);
      }
    } catch (Exception e) {
      // Any failure, in the fetch or at a later entry, ends the loop, and the items parsed before
      // it stay in the list.
      e.printStackTrace();
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void result) {
    activity.hideProgress();
    if (activity.items.isEmpty()) {
      activity.showToast("No events found.");
    }
    // Set even when the list is empty, replacing any adapter from an earlier run.
    activity.eventsList.setAdapter(new EventsAdapter(activity, activity.items));
  }
}
