/*
 * Fetches the map list JSON from map.mapListUrl off the main thread and appends each entry's name
 * and link to map.mapNames and map.mapLinks. Back on the main thread, it hides the progress
 * indicator and binds the names to map.listView. Names and links are added in pairs, so one row
 * position indexes both lists.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.SimpleListAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

class MapListTask extends AsyncTask<Void, Void, Void> {
  final transitListMap map;

  MapListTask(transitListMap map) {
    this.map = map;
  }

  protected Void loadMapList(Void... params) {
    try {
      JsonFetcher jsonFetcher = new JsonFetcher(map.mapListUrl);
      JSONObject jsonObject = jsonFetcher.fetchJson();

      // Any fetch or parse failure is printed and swallowed, and the list still gets bound with
      // whatever names were already added.
      parseMapList(jsonObject);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  protected void showMapList(Void result) {
    try {
      map.hideProgress();
    } catch (Exception e) {
    }
    try {
      // Show data
      SimpleListAdapter adapter = new SimpleListAdapter(
          map, map.mapNames);
      map.listView.setAdapter(adapter);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    super.onPostExecute(result);
  }

  public void parseMapList(JSONObject jsonObject) {
    try {
      // A missing "response" array or a bad entry silently ends the loop, and entries read before
      // it stay in the lists.
      JSONArray jsonArray = jsonObject.getJSONArray("response");
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject o = jsonArray.getJSONObject(i);
        map.mapNames.add(Global.getHtmlText(o, "Map_Name"));
        map.mapLinks.add(Global.getHtmlText(o, "Map_Image_Link"));
      }
    }
    catch (Exception e) {
    }
  }

  @Override
  protected Void doInBackground(Void... params) {
    return loadMapList(params);
  }

  @Override
  protected void onPostExecute(Void result) {
    showMapList(result);
  }

}
