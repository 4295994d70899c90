/*
 * Loads the B2bTwitterChannel feed. doInBackground refills activity.items from the top-level
 * "item" array at feedUrl, and onPostExecute hides the progress, sets a TwitterChannelAdapter and
 * prints each item's city to standard output. The slot layout matches FacebookChannelTask, using
 * article and tweet fields and no like or comment counts.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class TwitterChannelTask extends AsyncTask<Void, Void, Void> {

  final B2bTwitterChannel activity;

  TwitterChannelTask(B2bTwitterChannel activity) {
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
      // The list is cleared before fetching; a failure at any step leaves only the items parsed
      // before it, and no error is shown.
      activity.items.clear();
      JsonFetcher fetcher = new JsonFetcher(activity.feedUrl);
      JSONObject json = fetcher.fetch();
      activity.itemsJson = json.getJSONArray("item");
      activity.count = activity.itemsJson.length();
      if (activity.count > 0) {

        for (int i = 0; i < activity.count; i++) {
          JSONObject obj = (JSONObject) activity.itemsJson.get(i);
          AttractionItem item = new AttractionItem();
          item.setName(Global.getHtmlText(obj, "channel_id"));
          item.setDetail(Global.getHtmlText(obj, "tweet_id"));
          // The tweet text goes into the date slot and the article URL into link, the same layout
          // FacebookChannelTask uses for posts.
          item.setDate(Global.getHtmlText(obj, "tweet_message"));
          item.setText(Global.getHtmlText(obj, "tweet_user_id"));
          item.setLink(Global.getHtmlText(obj, "article_url"));
          item.setHeading(Global.getHtmlText(obj, "article_heading"));
          item.setInfo(Global.getHtmlText(obj, "article_source_name"));
          item.setImage(Global.getHtmlText(obj, "tweet_user_profile_pic"));
          item.setImageUrl(Global.getHtmlText(obj, "article_image"));
          item.setAuthor(Global.getHtmlText(obj, "article_author"));
          item.setBody(Global.getHtmlText(obj, "article_content"));
          item.setTime(Global.getHtmlText(obj, "tweet_time"));
          item.setType(Global.getHtmlText(obj, "channel_type_id"));
          item.setCity(Global.getHtmlText(obj, "city"));
          activity.items.add(item);

        }
      }
    } catch (Exception ex) {
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void result) {
    try {
      activity.hideProgress();
      // An empty result sets no adapter, so the list keeps its previous contents.
      if (activity.items != null && activity.items.size() > 0) {
        TwitterChannelAdapter adapter = new TwitterChannelAdapter(activity, activity.items);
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
