/*
 * Loads news for B2bNews from widgetUrl, fills activity.items from the "news" array under
 * "response", and shows the items through an AttractionsAdapter2 once done.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class NewsTask extends AsyncTask<Void, Void, Void> {

  final B2bNews activity;

  NewsTask(B2bNews activity) {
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
      // The list is cleared before the fetch, so a failure leaves it empty and no adapter is set.
      activity.items.clear();
      JsonFetcher fetcher = new JsonFetcher(activity.widgetUrl);
      JSONObject json = fetcher.fetch();
      JSONObject obj = json.getJSONObject("response");
      activity.itemsJson = obj.getJSONArray("news");
      activity.count = activity.itemsJson.length();
      if (activity.count > 0) {

        for (int i = 0; i < activity.count; i++) {
          JSONObject objDet = (JSONObject) activity.itemsJson.get(i);
          AttractionItem item = new AttractionItem();
          // Slots are reused by position rather than meaning: the title goes into name, link into
          // detail, desc into text, image_url into link and university_logo into heading.
          item.setName(Global.getHtmlText(objDet, "news_title"));
          item.setDetail(Global.getHtmlText(objDet, "link"));
          item.setDate(Global.getHtmlText(objDet, "publish_date"));
          item.setText(Global.getHtmlText(objDet, "desc"));
          item.setLink(Global.getHtmlText(objDet, "image_url"));
          item.setHeading(Global.getHtmlText(objDet, "university_logo"));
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
      // With nothing parsed, the list keeps its previous adapter.
      if (activity.items != null && activity.items.size() > 0) {
        AttractionsAdapter2 adapter = new AttractionsAdapter2(activity, activity.items);
        activity.listView.setAdapter(adapter);
      }
    } catch (Exception err) {
      err.printStackTrace();
    }
    super.onPostExecute(result);
  }

}
