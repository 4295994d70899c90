/*
 * Loads the stops for list.lastQuery off the main thread through list.parseStops. On the main
 * thread it then hides the progress indicator and the footer, rebinds list.listView to
 * list.stopList and scrolls near the last selected row.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.PublicListingAdapter;

import org.json.JSONException;
import org.json.JSONObject;

class TransitDetailsTask extends AsyncTask<Void, Void, Void> {
  final publicTransitList list;

  TransitDetailsTask(publicTransitList list) {
    this.list = list;
  }

  protected Void loadTransitDetails(Void... params) {
    try {
      JsonFetcher jsonFetcher = new JsonFetcher(list.lastQuery);
      JSONObject jsonObject = jsonFetcher.fetchJson();

      list.parseStops(jsonObject);

    }
    catch (JSONException e) {
      e.printStackTrace();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  protected void showTransitDetails(Void result) {
    try {
      list.hideProgress();
      list.listView.removeFooterView(list.footerView);
    } catch (Exception e) {
    }

    // Show data
    PublicListingAdapter adapter = new PublicListingAdapter(
        list, list,
        list.stopList, list.themeColor);
    list.listView.setAdapter(adapter);
    // The row before selectedIndex is selected; for example, a selectedIndex of 5 selects row 4.
    list.listView.setSelection(list.selectedIndex - 1);
    // isMapShown is inverted just before toggleMapView is called, so the toggle starts from the
    // opposite state.
    list.isMapShown = !list.isMapShown;
    list.toggleMapView();

    super.onPostExecute(result);
  }

  @Override
  protected Void doInBackground(Void... params) {
    return loadTransitDetails(params);
  }

  @Override
  protected void onPostExecute(Void result) {
    showTransitDetails(result);
  }
}
