/*
 * Runs the search at list.searchUrl off the main thread and passes the JSON to list.parseRoutes.
 * Back on the main thread, it shows the route texts in the popup's list, where
 * SearchResultClickListener handles row taps, or it shows an alert when no routes came back.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.TransitImageAdapter;

import org.json.JSONException;
import org.json.JSONObject;

class SearchResultsTask extends AsyncTask<Void, Void, Void> {
  final publicTransitList list;

  SearchResultsTask(publicTransitList list) {
    this.list = list;
  }

  protected Void loadSearchResults(Void... params) {
    // Every failure is printed and swallowed, so an unreachable or malformed response ends in the
    // "No data found." alert whenever routeIdTexts stays empty.
    try {
      JsonFetcher jsonFetcher = new JsonFetcher(list.searchUrl);
      JSONObject jsonObject = jsonFetcher.fetchJson();

      list.parseRoutes(jsonObject);

    }
    catch (JSONException e) {
      e.printStackTrace();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  protected void showSearchResults(Void v) {
    try {
      list.hideProgress();
    } catch (Exception e) {
    }

    if (list.routeIdTexts != null && list.routeIdTexts.size() > 0) {
      TransitImageAdapter adapter =
          new TransitImageAdapter(list,
              list, list.routeIdTexts, list.themeColor,
              list.routeColors);
      list.secondListView.setAdapter(adapter);
      list.secondListView
          .setOnItemClickListener(new SearchResultClickListener(this));
    }
    else {
      list.showAlertWithOptions("No data found.", true);
    }
    super.onPostExecute(v);
  }

  @Override
  protected Void doInBackground(Void... params) {
    return loadSearchResults(params);
  }

  @Override
  protected void onPostExecute(Void v) {
    showSearchResults(v);
  }
}
