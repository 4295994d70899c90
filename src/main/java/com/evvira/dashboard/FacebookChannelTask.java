/*
 * Loads the post feed for B2bFacebookChannel and lists it. doInBackground refills activity.items
 * from the top-level "item" array at feedUrl and keeps the raw array in itemsJson. onPostExecute
 * hides the progress, sets a FacebookChannelAdapter and prints each item's city to standard
 * output.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class FacebookChannelTask extends AsyncTask<Void, Void, Void> {

  final B2bFacebookChannel activity;

  FacebookChannelTask(B2bFacebookChannel activity) {
    this.activity = activity;
  }

  @Override
  protected void onPreExecute() {
    activity.showProgress("Loading");
    super.onPreExecute();
  }

  @Override
  protected Void doInBackground(Void... params) {
    try {
      // The list is cleared before fetching, so a failed request leaves it empty, and a failure
      // partway through the loop leaves only the items parsed before it.
      activity.items.clear();
      JsonFetcher fetcher = new JsonFetcher(activity.feedUrl);
      JSONObject json = fetcher.fetch();
      // The array sits at the top level of the JSON, not under "response" as in NewsTask.
      activity.itemsJson = json.getJSONArray("item");
      activity.count = activity.itemsJson.length();
      if (activity.count > 0) {

        for (int i = 0; i < activity.count; i++) {
          JSONObject obj = (JSONObject) activity.itemsJson.get(i);
          AttractionItem item = new AttractionItem();
          item.setName(Global.getHtmlText(obj, "channel_id"));
          // Fields go into AttractionItem slots by position, not by meaning. The adapter reads
          // heading, author, info, date (the message), image URL, likes and comments.
          item.setDetail(Global.getHtmlText(obj, "facebook_id"));
          item.setDate(Global.getHtmlText(obj, "facebook_message"));
          item.setText(Global.getHtmlText(obj, "facebook_user_id"));
          item.setLink(Global.getHtmlText(obj, "post_url"));
          item.setHeading(Global.getHtmlText(obj, "post_heading"));
          item.setInfo(Global.getHtmlText(obj, "post_source_name"));
          item.setImage(Global.getHtmlText(obj, "facebook_user_profile_pic"));
          item.setImageUrl(Global.getHtmlText(obj, "post_image"));
          item.setAuthor(Global.getHtmlText(obj, "post_author"));
          item.setBody(Global.getHtmlText(obj, "post_content"));
          item.setTime(Global.getHtmlText(obj, "post_time"));
          item.setType(Global.getHtmlText(obj, "channel_type_id"));
          item.setCity(Global.getHtmlText(obj, "city"));
          item.setLikes(Global.getHtmlText(obj, "post_like_count"));
          item.setComments(Global.getHtmlText(obj, "post_comment_count"));
          activity.items.add(item);

        }
      }
    } catch (Exception ex) {
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void result) {
    // Any exception here is swallowed, including one from hideProgress, which then also skips
    // setting the adapter.
    try {
      activity.hideProgress();
      // With nothing parsed, no adapter is set and the list keeps its earlier contents.
      if (activity.items != null && activity.items.size() > 0) {
        FacebookChannelAdapter adapter = new FacebookChannelAdapter(activity, activity.items);
        activity.listView.setAdapter(adapter);
        for (int i = 0; i < activity.items.size(); i++) {

          System.out.println("city->" + activity.items.get(i).getCity());
        }
      }
    } catch (Exception err) {
    }
    super.onPostExecute(result);
  }

}
